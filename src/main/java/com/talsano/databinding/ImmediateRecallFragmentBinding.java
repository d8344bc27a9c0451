/*
 * Binds the three required views of immediate_recall_fragment, whose root is a RelativeLayout,
 * into final fields. inflate creates the layout and defers to bind. bind either returns a complete
 * binding or throws a NullPointerException carrying the name of the first view it could not find.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class ImmediateRecallFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTime;

  private ImmediateRecallFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnd,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.recyclerView = recyclerView;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmediateRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmediateRecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. Attaching,
    // if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.immediate_recall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmediateRecallFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Example: if btnEnd exists but recyclerView does not, id moves to R.id.recyclerView, the
    // break skips the return, and textTime is never looked up.
    missingId: {
      id = R.id.btnEnd;
      Button btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new ImmediateRecallFragmentBinding((RelativeLayout) rootView, btnEnd, recyclerView,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
