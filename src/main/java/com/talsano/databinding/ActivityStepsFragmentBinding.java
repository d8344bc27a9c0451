/*
 * Holds typed references into activity_steps_fragment, a layout whose root is a LinearLayout.
 * inflate creates the tree detached, optionally adds it to the parent and passes it to bind. bind
 * finds six views by id in a fixed order and builds a LayoutQuestionTextBinding from the included
 * question-text layout. It throws a NullPointerException naming the first id it cannot find, so a
 * returned holder has a view in each field.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * Holds the views of activity_steps_fragment, including a nested binding for the question-text
 * layout.
 */
public final class ActivityStepsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final TextView textQuestionDetail;

  /**
   * Private constructor, reached only from bind once every view has been found.
   */
  private ActivityStepsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout layoutAnswers, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGameName,
      @NonNull TextView textQuestionDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutAnswers = layoutAnswers;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textGameName = textGameName;
    this.textQuestionDetail = textQuestionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the binding's root is this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_steps_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutAnswers;
      LinearLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // The included layout's root is found by the include's id, and its binding is made from it
      // before the remaining lookups run.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      // A failure from here on discards the question-text binding already built.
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

      id = R.id.textQuestionDetail;
      TextView textQuestionDetail = rootView.findViewById(id);
      if (textQuestionDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityStepsFragmentBinding((LinearLayout) rootView, btnSubmit, layoutAnswers,
          binding_layoutQuestionText, recyclerView, textGameName, textQuestionDetail);
    }
    // Reached only by a break; id then holds the failed lookup, turned into its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
