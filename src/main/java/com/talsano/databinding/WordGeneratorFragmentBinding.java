/*
 * Gives typed access to the views of the word_generator_fragment layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up seven required children by ID,
 * wraps the included question-text view in its own binding, and hands them all to the private
 * constructor. A missing child stops binding with an exception naming its ID.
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

public final class WordGeneratorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswersNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutAnswersData;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textGameName;

  /**
   * Private, so instances come only from bind, and only after all seven lookups have succeeded.
   */
  private WordGeneratorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnswersNext, @NonNull Button btnSubmit,
      @NonNull LinearLayout layoutAnswersData, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAnswer,
      @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.btnAnswersNext = btnAnswersNext;
    this.btnSubmit = btnSubmit;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textAnswer = textAnswer;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and with no parent, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the root. Attaching happens below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.word_generator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordGeneratorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, which the code after the block reports.
    missingId: {
      id = R.id.btnAnswersNext;
      Button btnAnswersNext = rootView.findViewById(id);
      if (btnAnswersNext == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAnswer;
      TextView textAnswer = rootView.findViewById(id);
      if (textAnswer == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WordGeneratorFragmentBinding((LinearLayout) rootView, btnAnswersNext, btnSubmit,
          layoutAnswersData, binding_layoutQuestionText, recyclerView, textAnswer, textGameName);
    }
    // Converts the numeric ID to its resource name, in the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
