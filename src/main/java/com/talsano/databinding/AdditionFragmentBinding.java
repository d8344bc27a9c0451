/*
 * Binds the addition_fragment layout to typed fields: a LinearLayout with a game name, a question
 * area, an answer field, an answer list and a submit button. bind looks up each child by id in
 * order and throws, naming the first one absent. It wraps the view found for layoutQuestionText in
 * a nested LayoutQuestionTextBinding. Callers therefore reach that area's views through the nested
 * holder rather than through this class.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class AdditionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final LinearLayout layoutAnswers;

  /**
   * Holds a binding, not a view, built by LayoutQuestionTextBinding.bind from the view with id
   * layoutQuestionText.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final TextView textAnswerQuestion;

  @NonNull
  public final TextView textGameName;

  private AdditionFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editTextAnswer, @NonNull LinearLayout layoutAnswers,
      @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull TextView textAnswerQuestion, @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editTextAnswer = editTextAnswer;
    this.layoutAnswers = layoutAnswers;
    this.layoutQuestionText = layoutQuestionText;
    this.textAnswerQuestion = textAnswerQuestion;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editTextAnswer;
      EditText editTextAnswer = rootView.findViewById(id);
      if (editTextAnswer == null) {
        break missingId;
      }

      id = R.id.layoutAnswers;
      LinearLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      // Looked up as a plain View, since this class keeps only the nested binding made from it; a
      // missing view is reported like any other before bind is called on it.
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Runs as soon as the view is found, before the textAnswerQuestion and textGameName lookups,
      // so anything it throws comes before this method checks those two.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.textAnswerQuestion;
      TextView textAnswerQuestion = rootView.findViewById(id);
      if (textAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      // The holder receives the nested binding, not the raw view; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new AdditionFragmentBinding((LinearLayout) rootView, btnSubmit, editTextAnswer,
          layoutAnswers, binding_layoutQuestionText, textAnswerQuestion, textGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
