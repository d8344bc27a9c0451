/*
 * Binds the views of R.layout.percent_correct_fragment to typed fields. inflate loads the layout
 * without attaching it and hands the root to bind, which finds each child by id in a fixed order.
 * The nested question-text block is wrapped in its own LayoutQuestionTextBinding rather than kept
 * as a raw view, and the root is cast to LinearLayout. The first missing id ends binding with a
 * NullPointerException that carries its resource name.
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

public final class PercentCorrectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editNumberCorrect;

  @NonNull
  public final EditText editTotalCorrect;

  @NonNull
  public final LinearLayout layoutAnswers;

  /**
   * Typed as LayoutQuestionTextBinding, not View, so the views inside that block are reached
   * through this object rather than looked up again.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final TextView textQuestionDetail;

  /**
   * Private, so instances come only from bind. editNumberCorrect and editTotalCorrect share a
   * type, as do textGameName and textQuestionDetail, so the argument order in bind must match this
   * list exactly.
   */
  private PercentCorrectFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editNumberCorrect, @NonNull EditText editTotalCorrect,
      @NonNull LinearLayout layoutAnswers, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull TextView textGameName, @NonNull TextView textQuestionDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editNumberCorrect = editNumberCorrect;
    this.editTotalCorrect = editTotalCorrect;
    this.layoutAnswers = layoutAnswers;
    this.layoutQuestionText = layoutQuestionText;
    this.textGameName = textGameName;
    this.textQuestionDetail = textQuestionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentCorrectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentCorrectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; a true attachToParent with a
    // null parent throws at addView before bind runs.
    View root = inflater.inflate(R.layout.percent_correct_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentCorrectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editNumberCorrect;
      EditText editNumberCorrect = rootView.findViewById(id);
      if (editNumberCorrect == null) {
        break missingId;
      }

      id = R.id.editTotalCorrect;
      EditText editTotalCorrect = rootView.findViewById(id);
      if (editTotalCorrect == null) {
        break missingId;
      }

      id = R.id.layoutAnswers;
      LinearLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      // The block is first found as a plain View so that it goes through the same break-on-null
      // check as every other child before it is handed on.
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Wrapping comes after the null check, so a missing layoutQuestionText is reported like any
      // other id; the constructor receives this nested binding, not the raw View.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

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

      return new PercentCorrectFragmentBinding((LinearLayout) rootView, btnSubmit, editNumberCorrect,
          editTotalCorrect, layoutAnswers, binding_layoutQuestionText, textGameName,
          textQuestionDetail);
    }
    // Reached only after a break: with editTotalCorrect absent, btnSubmit and editNumberCorrect
    // have already been found, id still holds R.id.editTotalCorrect, and the message ends in
    // id/editTotalCorrect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
