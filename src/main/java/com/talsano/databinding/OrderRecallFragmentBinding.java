/*
 * Maps the order_recall_fragment layout onto typed view references, including a GridLayout, two
 * LinearLayout image containers, a ViewFlipper and the submit button. Both inflate overloads build
 * the view tree from R.layout.order_recall_fragment and end in bind. bind resolves eight children
 * by ID and wraps the question-text area in a LayoutQuestionTextBinding. It then either returns
 * the finished binding or throws for the first ID absent from the tree.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class OrderRecallFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout layoutAnswersData;

  @NonNull
  public final GridLayout layoutGridImageContainer;

  /**
   * layoutImageContainer1 and layoutImageContainer2 are separate IDs, and bind fails unless both
   * exist.
   */
  @NonNull
  public final LinearLayout layoutImageContainer1;

  @NonNull
  public final LinearLayout layoutImageContainer2;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final ViewFlipper viewFlipper;

  private OrderRecallFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout layoutAnswersData, @NonNull GridLayout layoutGridImageContainer,
      @NonNull LinearLayout layoutImageContainer1, @NonNull LinearLayout layoutImageContainer2,
      @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull TextView textGameName,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutGridImageContainer = layoutGridImageContainer;
    this.layoutImageContainer1 = layoutImageContainer1;
    this.layoutImageContainer2 = layoutImageContainer2;
    this.layoutQuestionText = layoutQuestionText;
    this.textGameName = textGameName;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent to supply
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_recall_fragment, parent, false);
    // addView needs a real parent, so callers pass a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRecallFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so leaving the block by break keeps the
    // failing ID. For a tree missing only layoutImageContainer2, btnSubmit through
    // layoutImageContainer1 are found and id ends as R.id.layoutImageContainer2.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutAnswersData;
      RelativeLayout layoutAnswersData = rootView.findViewById(id);
      if (layoutAnswersData == null) {
        break missingId;
      }

      id = R.id.layoutGridImageContainer;
      GridLayout layoutGridImageContainer = rootView.findViewById(id);
      if (layoutGridImageContainer == null) {
        break missingId;
      }

      id = R.id.layoutImageContainer1;
      LinearLayout layoutImageContainer1 = rootView.findViewById(id);
      if (layoutImageContainer1 == null) {
        break missingId;
      }

      id = R.id.layoutImageContainer2;
      LinearLayout layoutImageContainer2 = rootView.findViewById(id);
      if (layoutImageContainer2 == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      // Looked up as a plain View, since only the nested binding built from it is stored.
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Every lookup above has passed by this point. The cast requires bind to be given a
      // LinearLayout root; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new OrderRecallFragmentBinding((LinearLayout) rootView, btnSubmit, layoutAnswersData,
          layoutGridImageContainer, layoutImageContainer1, layoutImageContainer2,
          binding_layoutQuestionText, textGameName, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example one ending in
    // id/viewFlipper when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
