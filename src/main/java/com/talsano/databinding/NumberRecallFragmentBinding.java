/*
 * Maps the number_recall_fragment layout onto typed view references. inflate builds the view tree
 * and passes it to bind. bind finds each required child by ID and either returns a binding holding
 * all of them or throws, naming the first ID it could not find. The question-text area is held as
 * a nested LayoutQuestionTextBinding, and getRoot returns the LinearLayout that contains
 * everything.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class NumberRecallFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final AppCompatImageView imgAudioLogo;

  @NonNull
  public final LinearLayout layoutAnswersData;

  /**
   * Built by LayoutQuestionTextBinding.bind from the view under R.id.layoutQuestionText; the raw
   * view itself is not kept.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final TextView textNumberQuestion;

  private NumberRecallFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editTextAnswer, @NonNull AppCompatImageView imgAudioLogo,
      @NonNull LinearLayout layoutAnswersData, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull TextView textGameName, @NonNull TextView textNumberQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editTextAnswer = editTextAnswer;
    this.imgAudioLogo = imgAudioLogo;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutQuestionText = layoutQuestionText;
    this.textGameName = textGameName;
    this.textNumberQuestion = textNumberQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberRecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView instead, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.number_recall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberRecallFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so a break leaves it on the first missing view. For
    // example, if editTextAnswer is absent, id ends as R.id.editTextAnswer and the remaining
    // lookups are skipped.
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

      id = R.id.imgAudioLogo;
      AppCompatImageView imgAudioLogo = rootView.findViewById(id);
      if (imgAudioLogo == null) {
        break missingId;
      }

      id = R.id.layoutAnswersData;
      LinearLayout layoutAnswersData = rootView.findViewById(id);
      if (layoutAnswersData == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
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

      id = R.id.textNumberQuestion;
      TextView textNumberQuestion = rootView.findViewById(id);
      if (textNumberQuestion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the bound root to be a
      // LinearLayout.
      return new NumberRecallFragmentBinding((LinearLayout) rootView, btnSubmit, editTextAnswer,
          imgAudioLogo, layoutAnswersData, binding_layoutQuestionText, textGameName,
          textNumberQuestion);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
