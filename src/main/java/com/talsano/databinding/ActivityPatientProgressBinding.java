/*
 * Gives typed access to the views of activity_patient_progress. inflate always inflates detached,
 * adds the root to the parent only when asked, then calls bind. bind resolves six ids in a fixed
 * order and turns the two included layouts into their own bindings. On the first id it cannot
 * find, it stops and throws a NullPointerException carrying that id's resource name, so a returned
 * holder has a non-null view in each field.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * Holds the views of activity_patient_progress, which both the patient progress and the
 * assessments screens use: the included top bar, the back arrow and breadcrumb text, the fragment
 * container and the progress overlay with its included progress dialog layout.
 */
public final class ActivityPatientProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CustomProgressDialogBinding layoutProgress;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TopLayoutBinding topLayOut;

  /**
   * Private, so instances come only from bind after all lookups have passed.
   */
  private ActivityPatientProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imageBack,
      @NonNull CustomProgressDialogBinding layoutProgress, @NonNull FrameLayout progressBar,
      @NonNull TextView textBack, @NonNull TopLayoutBinding topLayOut) {
    this.rootView = rootView;
    this.container = container;
    this.imageBack = imageBack;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.textBack = textBack;
    this.topLayOut = topLayOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the binding's root is always this layout's root, never
    // the parent.
    View root = inflater.inflate(R.layout.activity_patient_progress, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the code after the block uses to name a
    // missing view.
    int id;
    // Any null lookup breaks out of this block to the exception below; only full success reaches
    // the return.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The include's root is found by the include's id, and CustomProgressDialogBinding is built
      // from that view.
      CustomProgressDialogBinding binding_layoutProgress = CustomProgressDialogBinding.bind(layoutProgress);

      id = R.id.progressBar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textBack;
      TextView textBack = rootView.findViewById(id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.topLayOut;
      View topLayOut = rootView.findViewById(id);
      if (topLayOut == null) {
        break missingId;
      }
      // The top bar include is wrapped the same way, as a TopLayoutBinding built from its root
      // view.
      TopLayoutBinding binding_topLayOut = TopLayoutBinding.bind(topLayOut);

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ActivityPatientProgressBinding((RelativeLayout) rootView, container, imageBack,
          binding_layoutProgress, progressBar, textBack, binding_topLayOut);
    }
    // getResourceName turns the numeric id into its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
