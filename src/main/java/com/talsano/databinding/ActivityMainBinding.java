/*
 * Wraps the main screen's view tree in typed fields: the bottom navigation, the fragment
 * container, the progress overlay, and two included layouts held as TopLayoutBinding and
 * CustomProgressDialogBinding. inflate always builds from activity_main and delegates to bind.
 * bind checks the ids one after another and stops at the first missing one, naming it in a
 * NullPointerException, so a holder exists only when all five views were found.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsano.R;

/**
 * Holds the views of activity_main: the included top bar, the fragment container, the bottom
 * navigation and the progress overlay with its included progress dialog layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomProgressDialogBinding layoutProgress;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TopLayoutBinding topLayOut;

  /**
   * Takes bindings for the two includes rather than raw views, so callers reach the inner views of
   * the top bar and of the progress layout through them.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout container,
      @NonNull CustomProgressDialogBinding layoutProgress, @NonNull FrameLayout progressBar,
      @NonNull TopLayoutBinding topLayOut) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.topLayOut = topLayOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root equal to the
    // activity_main root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error message below names the lookup that failed.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found; if a later lookup fails, it is
      // discarded along with the rest.
      CustomProgressDialogBinding binding_layoutProgress = CustomProgressDialogBinding.bind(layoutProgress);

      id = R.id.progressBar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topLayOut;
      View topLayOut = rootView.findViewById(id);
      if (topLayOut == null) {
        break missingId;
      }
      // For example, if the topLayOut view is absent, the block is left after the four earlier
      // lookups succeeded, and the exception names topLayOut's id.
      TopLayoutBinding binding_topLayOut = TopLayoutBinding.bind(topLayOut);

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, container,
          binding_layoutProgress, progressBar, binding_topLayOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
