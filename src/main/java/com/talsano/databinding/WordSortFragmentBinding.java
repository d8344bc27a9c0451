/*
 * Gives typed access to the views of the word_sort_fragment layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up nine required children by ID, wraps the
 * included question-text view in its own binding, and stores all of them through the private
 * constructor. Binding stops with an exception at the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class WordSortFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout layoutAnswers;

  @NonNull
  public final LinearLayout layoutLeft;

  /**
   * A nested binding for the included question-text view, built by LayoutQuestionTextBinding.bind
   * rather than stored as a raw view.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final LinearLayout viewBlue;

  /**
   * Declared as plain View, so bind accepts whatever view type the layout uses for this ID.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final LinearLayout viewRed;

  /**
   * Private; only bind calls it, and only after every lookup has returned a view.
   */
  private WordSortFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout layoutAnswers, @NonNull LinearLayout layoutLeft,
      @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull LinearLayout layoutRight,
      @NonNull TextView textGameName, @NonNull LinearLayout viewBlue, @NonNull View viewCenter,
      @NonNull LinearLayout viewRed) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutAnswers = layoutAnswers;
    this.layoutLeft = layoutLeft;
    this.layoutQuestionText = layoutQuestionText;
    this.layoutRight = layoutRight;
    this.textGameName = textGameName;
    this.viewBlue = viewBlue;
    this.viewCenter = viewCenter;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout parameters. The root is added by
    // hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.word_sort_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSortFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing one breaks out of this block. For example,
    // if both viewBlue and viewRed are absent, id still holds viewBlue's ID, so only that name is
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutAnswers;
      RelativeLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.layoutRight;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.viewBlue;
      LinearLayout viewBlue = rootView.findViewById(id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewRed;
      LinearLayout viewRed = rootView.findViewById(id);
      if (viewRed == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WordSortFragmentBinding((LinearLayout) rootView, btnSubmit, layoutAnswers,
          layoutLeft, binding_layoutQuestionText, layoutRight, textGameName, viewBlue, viewCenter,
          viewRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so it identifies the missing
    // view by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
