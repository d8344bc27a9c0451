/*
 * Binds the add_legal_data_fragment layout, a LockableScrollView holding a save button and a
 * RelativeLayout, to typed fields. inflate passes the inflated root to bind, which checks the two
 * child ids in order and throws, naming the first one missing; otherwise it builds the holder.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;
import com.talsano.ui.customViewsAndWidgets.LockableScrollView;

public final class AddLegalDataFragmentBinding implements ViewBinding {
  @NonNull
  private final LockableScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout drawingView;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup, so bind never
   * reports it as missing.
   */
  @NonNull
  public final LockableScrollView mainScrollView;

  private AddLegalDataFragmentBinding(@NonNull LockableScrollView rootView, @NonNull Button btnSave,
      @NonNull RelativeLayout drawingView, @NonNull LockableScrollView mainScrollView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.drawingView = drawingView;
    this.mainScrollView = mainScrollView;
  }

  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLegalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLegalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_legal_data_fragment, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLegalDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.drawingView;
      RelativeLayout drawingView = rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      // The root view itself is the main scroll view
      LockableScrollView mainScrollView = (LockableScrollView) rootView;

      // The root was already cast above, so here it is known to be a LockableScrollView, and both
      // fields refer to it.
      return new AddLegalDataFragmentBinding((LockableScrollView) rootView, btnSave, drawingView,
          mainScrollView);
    }
    // Reached only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
