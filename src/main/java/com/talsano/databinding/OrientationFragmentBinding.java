/*
 * Maps the orientation_fragment layout, whose root is a RelativeLayout, onto typed references for
 * an add button, a heading row, a RecyclerView and two text views. inflate creates the tree and
 * passes it to bind. bind resolves the five children by ID and returns a binding, or throws for
 * the first one missing.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class OrientationFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot and the cast in bind both use that type; bind fails on a
   * root of any other class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout layoutHeading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDateOrQuestion;

  @NonNull
  public final TextView textResults;

  private OrientationFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout layoutHeading, @NonNull RecyclerView recyclerView,
      @NonNull TextView textDateOrQuestion, @NonNull TextView textResults) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutHeading = layoutHeading;
    this.recyclerView = recyclerView;
    this.textDateOrQuestion = textDateOrQuestion;
    this.textResults = textResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrientationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrientationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only as a source of layout parameters, then attaches by
    // addView when asked.
    View root = inflater.inflate(R.layout.orientation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrientationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the first absent view. With no
    // textResults, the first four lookups succeed and id ends as R.id.textResults.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layoutHeading;
      LinearLayout layoutHeading = rootView.findViewById(id);
      if (layoutHeading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textDateOrQuestion;
      TextView textDateOrQuestion = rootView.findViewById(id);
      if (textDateOrQuestion == null) {
        break missingId;
      }

      id = R.id.textResults;
      TextView textResults = rootView.findViewById(id);
      if (textResults == null) {
        break missingId;
      }

      // Reached once all five views are found; the RelativeLayout cast requires that the bound
      // view be one.
      return new OrientationFragmentBinding((RelativeLayout) rootView, btnAdd, layoutHeading,
          recyclerView, textDateOrQuestion, textResults);
    }
    // Converts the int ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
