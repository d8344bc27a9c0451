/*
 * Binds a layout whose FrameLayout root has no child views the binding needs, so bind only checks
 * the view for null and casts it. Both inflate overloads inflate that layout and pass the root to
 * bind.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class FragmentUnderdevelopmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentUnderdevelopmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderdevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderdevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_underdevelopment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderdevelopmentBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check and the FrameLayout cast are the only ways bind
    // can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentUnderdevelopmentBinding((FrameLayout) rootView);
  }
}
