/*
 * Wraps the views of the grid_recall_fragment layout in typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required view by ID and wraps the included question-text layout in its own
 * LayoutQuestionTextBinding. It builds the instance only when every view is present, and otherwise
 * throws. The fields are set once in the private constructor, so an instance always refers to the
 * one view tree it was bound to.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class GridRecallFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuestionDataNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout layoutAnswersData;

  @NonNull
  public final GridLayout layoutGridImageContainer;

  @NonNull
  public final LinearLayout layoutImageContainer1;

  @NonNull
  public final LinearLayout layoutImageContainer2;

  @NonNull
  public final RelativeLayout layoutQuestionData;

  /**
   * Holds a binding for the included layout rather than a View, so the included layout's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGameName;

  private GridRecallFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnQuestionDataNext, @NonNull Button btnSubmit,
      @NonNull RelativeLayout layoutAnswersData, @NonNull GridLayout layoutGridImageContainer,
      @NonNull LinearLayout layoutImageContainer1, @NonNull LinearLayout layoutImageContainer2,
      @NonNull RelativeLayout layoutQuestionData,
      @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.btnQuestionDataNext = btnQuestionDataNext;
    this.btnSubmit = btnSubmit;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutGridImageContainer = layoutGridImageContainer;
    this.layoutImageContainer1 = layoutImageContainer1;
    this.layoutImageContainer2 = layoutImageContainer2;
    this.layoutQuestionData = layoutQuestionData;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the layout's own root for bind. Attaching is done by the explicit addView
    // below. Passing true for attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_recall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRecallFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup jumps past the return to the error code, with id still
    // holding the ID that was not found. Lookups run in a fixed order, so when several views are
    // missing only the first in that order is named.
    missingId: {
      id = R.id.btnQuestionDataNext;
      Button btnQuestionDataNext = rootView.findViewById(id);
      if (btnQuestionDataNext == null) {
        break missingId;
      }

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

      id = R.id.layoutQuestionData;
      RelativeLayout layoutQuestionData = rootView.findViewById(id);
      if (layoutQuestionData == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // The included root found above is handed to LayoutQuestionTextBinding.bind. Any failure
      // there propagates from this line before recyclerView and textGameName are looked up.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new GridRecallFragmentBinding((LinearLayout) rootView, btnQuestionDataNext, btnSubmit,
          layoutAnswersData, layoutGridImageContainer, layoutImageContainer1, layoutImageContainer2,
          layoutQuestionData, binding_layoutQuestionText, recyclerView, textGameName);
    }
    // Turns the numeric ID into its full resource name for the message, for example
    // com.talsano:id/btnSubmit when the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
