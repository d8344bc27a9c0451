/*
 * Binds a drag layout whose GridLayout root contains four LinearLayout areas named by corner and
 * four ImageViews. Either inflate overload inflates the layout and hands the root to bind. bind
 * checks all eight child IDs in a fixed order: bottomleft, bottomright, the four images, topleft,
 * topright. Any absence aborts with a NullPointerException naming that ID, so callers get either
 * every view or none. The fields are public and final, so code using the binding reads the views
 * directly without further lookups.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class DummyDragFragmentBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final LinearLayout bottomleft;

  @NonNull
  public final LinearLayout bottomright;

  @NonNull
  public final ImageView myimage1;

  @NonNull
  public final ImageView myimage2;

  @NonNull
  public final ImageView myimage3;

  @NonNull
  public final ImageView myimage4;

  @NonNull
  public final LinearLayout topleft;

  @NonNull
  public final LinearLayout topright;

  private DummyDragFragmentBinding(@NonNull GridLayout rootView,
      @NonNull LinearLayout bottomleft, @NonNull LinearLayout bottomright,
      @NonNull ImageView myimage1, @NonNull ImageView myimage2, @NonNull ImageView myimage3,
      @NonNull ImageView myimage4, @NonNull LinearLayout topleft, @NonNull LinearLayout topright) {
    this.rootView = rootView;
    this.bottomleft = bottomleft;
    this.bottomright = bottomright;
    this.myimage1 = myimage1;
    this.myimage2 = myimage2;
    this.myimage3 = myimage3;
    this.myimage4 = myimage4;
    this.topleft = topleft;
    this.topright = topright;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyDragFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyDragFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A GridLayout parent, if given, supplies the root's layout parameters. Attaching stays a
    // separate step below.
    View root = inflater.inflate(R.layout.dummy_drag_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyDragFragmentBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree under the root, not only its direct children, so the
    // images are found even if they sit inside the corner layouts.
    missingId: {
      id = R.id.bottomleft;
      LinearLayout bottomleft = rootView.findViewById(id);
      if (bottomleft == null) {
        break missingId;
      }

      id = R.id.bottomright;
      LinearLayout bottomright = rootView.findViewById(id);
      if (bottomright == null) {
        break missingId;
      }

      id = R.id.myimage1;
      ImageView myimage1 = rootView.findViewById(id);
      if (myimage1 == null) {
        break missingId;
      }

      id = R.id.myimage2;
      ImageView myimage2 = rootView.findViewById(id);
      if (myimage2 == null) {
        break missingId;
      }

      id = R.id.myimage3;
      ImageView myimage3 = rootView.findViewById(id);
      if (myimage3 == null) {
        break missingId;
      }

      id = R.id.myimage4;
      ImageView myimage4 = rootView.findViewById(id);
      if (myimage4 == null) {
        break missingId;
      }

      id = R.id.topleft;
      LinearLayout topleft = rootView.findViewById(id);
      if (topleft == null) {
        break missingId;
      }

      id = R.id.topright;
      LinearLayout topright = rootView.findViewById(id);
      if (topright == null) {
        break missingId;
      }

      // The root cast requires a GridLayout. The eight children are passed in the constructor's
      // order, which matches the lookup order above.
      return new DummyDragFragmentBinding((GridLayout) rootView, bottomleft, bottomright, myimage1,
          myimage2, myimage3, myimage4, topleft, topright);
    }
    // For example, if only myimage3 is missing, the first four lookups succeed. id ends on
    // R.id.myimage3, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
