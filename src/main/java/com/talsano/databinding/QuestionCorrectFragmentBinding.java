/*
 * Maps every required child view of the question_correct_fragment layout onto a typed final field.
 * inflate builds the tree and always ends in bind, which checks each id in a fixed order and nests
 * a LayoutQuestionTextBinding for the included question text. bind either returns a complete
 * binding or throws, naming the first absent id. Callers then read the public fields directly;
 * nothing is looked up again after construction.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class QuestionCorrectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswersNext;

  @NonNull
  public final Button btnCorrect;

  @NonNull
  public final Button btnIncorrect;

  /**
   * Declared as AppCompatTextView, so the layout must put that class or a subclass at this id. The
   * generic findViewById in bind is cast on assignment, and a mismatch fails there with
   * ClassCastException, not as a missing view.
   */
  @NonNull
  public final AppCompatTextView currentAudioTimeTv;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * The container fields are typed LinearLayout, so callers can use LinearLayout methods without
   * casting; the same cast-on-assignment rule applies to them in bind.
   */
  @NonNull
  public final LinearLayout layoutAnswersData;

  @NonNull
  public final LinearLayout layoutAnswersQuestion;

  @NonNull
  public final LinearLayout layoutAudioPlayer;

  /**
   * Holds the nested binding, not the included view; its root is whatever bind found at
   * R.id.layoutQuestionText.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarWrapper;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textAnswersQuestion;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final AppCompatTextView totalAudioTimeTv;

  /**
   * Arguments are positional and several share a type, such as the three Buttons, so swapping two
   * of them in the call from bind would compile yet wire the wrong views.
   */
  private QuestionCorrectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnswersNext, @NonNull Button btnCorrect, @NonNull Button btnIncorrect,
      @NonNull AppCompatTextView currentAudioTimeTv, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout layoutAnswersData, @NonNull LinearLayout layoutAnswersQuestion,
      @NonNull LinearLayout layoutAudioPlayer, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull AppCompatImageView playPauseButton, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarWrapper, @NonNull TextView textAnswer,
      @NonNull TextView textAnswersQuestion, @NonNull TextView textGameName,
      @NonNull AppCompatTextView totalAudioTimeTv) {
    this.rootView = rootView;
    this.btnAnswersNext = btnAnswersNext;
    this.btnCorrect = btnCorrect;
    this.btnIncorrect = btnIncorrect;
    this.currentAudioTimeTv = currentAudioTimeTv;
    this.imgLogo = imgLogo;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutAnswersQuestion = layoutAnswersQuestion;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutQuestionText = layoutQuestionText;
    this.playPauseButton = playPauseButton;
    this.seekBar = seekBar;
    this.seekBarWrapper = seekBarWrapper;
    this.textAnswer = textAnswer;
    this.textAnswersQuestion = textAnswersQuestion;
    this.textGameName = textGameName;
    this.totalAudioTimeTv = totalAudioTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCorrectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCorrectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached first so the returned view is this layout's own root, which bind later
    // casts to LinearLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.question_correct_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCorrectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first absent view. For
    // example, if only seekBarWrapper is absent, the eleven lookups before it succeed, id stays
    // R.id.seekBarWrapper, and the later ids are never checked.
    missingId: {
      id = R.id.btnAnswersNext;
      Button btnAnswersNext = rootView.findViewById(id);
      if (btnAnswersNext == null) {
        break missingId;
      }

      id = R.id.btnCorrect;
      Button btnCorrect = rootView.findViewById(id);
      if (btnCorrect == null) {
        break missingId;
      }

      id = R.id.btnIncorrect;
      Button btnIncorrect = rootView.findViewById(id);
      if (btnIncorrect == null) {
        break missingId;
      }

      id = R.id.currentAudioTimeTv;
      AppCompatTextView currentAudioTimeTv = rootView.findViewById(id);
      if (currentAudioTimeTv == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutAnswersData;
      LinearLayout layoutAnswersData = rootView.findViewById(id);
      if (layoutAnswersData == null) {
        break missingId;
      }

      id = R.id.layoutAnswersQuestion;
      LinearLayout layoutAnswersQuestion = rootView.findViewById(id);
      if (layoutAnswersQuestion == null) {
        break missingId;
      }

      id = R.id.layoutAudioPlayer;
      LinearLayout layoutAudioPlayer = rootView.findViewById(id);
      if (layoutAudioPlayer == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so anything the nested bind throws propagates before
      // the later ids of this layout are looked up.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.playPauseButton;
      AppCompatImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarWrapper;
      LinearLayout seekBarWrapper = rootView.findViewById(id);
      if (seekBarWrapper == null) {
        break missingId;
      }

      id = R.id.textAnswer;
      TextView textAnswer = rootView.findViewById(id);
      if (textAnswer == null) {
        break missingId;
      }

      id = R.id.textAnswersQuestion;
      TextView textAnswersQuestion = rootView.findViewById(id);
      if (textAnswersQuestion == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.totalAudioTimeTv;
      AppCompatTextView totalAudioTimeTv = rootView.findViewById(id);
      if (totalAudioTimeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type passes every
      // lookup and then throws ClassCastException here.
      return new QuestionCorrectFragmentBinding((LinearLayout) rootView, btnAnswersNext, btnCorrect,
          btnIncorrect, currentAudioTimeTv, imgLogo, layoutAnswersData, layoutAnswersQuestion,
          layoutAudioPlayer, binding_layoutQuestionText, playPauseButton, seekBar, seekBarWrapper,
          textAnswer, textAnswersQuestion, textGameName, totalAudioTimeTv);
    }
    // getResourceName yields a package:id/name string, so the message names the missing id rather
    // than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
