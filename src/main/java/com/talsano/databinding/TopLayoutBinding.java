/*
 * Holds typed references to the top layout's log-out button and two text views, with a
 * RelativeLayout root. inflate always builds the tree and calls bind, which verifies each id in
 * turn and throws if any is absent.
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
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final TextView textAppInfo;

  @NonNull
  public final TextView textUserName;

  /**
   * Private; instances exist only after bind has found all three children.
   */
  private TopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogOut,
      @NonNull TextView textAppInfo, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.textAppInfo = textAppInfo;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method, not the inflater, decides attachment,
    // and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break carries it to the exception below.
    missingId: {
      id = R.id.btnLogOut;
      Button btnLogOut = rootView.findViewById(id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.textAppInfo;
      TextView textAppInfo = rootView.findViewById(id);
      if (textAppInfo == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new TopLayoutBinding((RelativeLayout) rootView, btnLogOut, textAppInfo, textUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
