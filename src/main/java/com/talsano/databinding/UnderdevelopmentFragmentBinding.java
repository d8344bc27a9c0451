/*
 * Wraps the underdevelopment_fragment layout, whose FrameLayout root has no required children, so
 * the binding holds only that root.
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

public final class UnderdevelopmentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UnderdevelopmentFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderdevelopmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderdevelopmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.underdevelopment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderdevelopmentFragmentBinding bind(@NonNull View rootView) {
    // Needed because there are no lookups here to fail. Casting null succeeds in Java, so without
    // this check a null root would end up in the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new UnderdevelopmentFragmentBinding((FrameLayout) rootView);
  }
}
