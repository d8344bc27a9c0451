/*
 * Finds and keeps the Next button and the question text inside an inflated layout_question_text
 * root. inflate never lets the inflater attach the root; it adds the root to parent itself when
 * asked, and both inflate paths end in bind. bind looks the two views up in order and throws
 * NullPointerException, with that view's resource name, at the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * Holds the views of layout_question_text, the instruction text and its Next button that the game
 * layouts include as layoutQuestionText.
 */
public final class LayoutQuestionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView textQuestion;

  private LayoutQuestionTextBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump past the return, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException.
      return new LayoutQuestionTextBinding((LinearLayout) rootView, btnNext, textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
