/*
 * Binds the audio_with_questions_fragment layout, whose outer view is a ScrollView, to typed
 * fields. Its fields are two buttons, a seek bar, image and text views, several linear layouts,
 * the nested question-text binding and the scroll view itself. The two inflate overloads and
 * direct calls to bind all go through one lookup in bind. That lookup throws for the first absent
 * view or builds the object through the private constructor. Because the root is also exposed as
 * mainScrollView, two fields point at one view.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class AudioWithQuestionsFragmentBinding implements ViewBinding {
  /**
   * A ScrollView here, unlike the LinearLayout roots of the sibling bindings; bind casts to it, so
   * the layout must start with a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNextComprehension;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatTextView currentAudioTimeTv;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final LinearLayout layoutAnswersData;

  @NonNull
  public final LinearLayout layoutAudioPlayer;

  @NonNull
  public final LinearLayout layoutComprehension;

  /**
   * Binding built over the included question-text view, not the view itself.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarWrapper;

  @NonNull
  public final TextView textComprehension;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final AppCompatTextView totalAudioTimeTv;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private AudioWithQuestionsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnNextComprehension, @NonNull Button btnSubmit,
      @NonNull AppCompatTextView currentAudioTimeTv, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout layoutAnswers, @NonNull LinearLayout layoutAnswersData,
      @NonNull LinearLayout layoutAudioPlayer, @NonNull LinearLayout layoutComprehension,
      @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull ScrollView mainScrollView,
      @NonNull AppCompatImageView playPauseButton, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarWrapper, @NonNull TextView textComprehension,
      @NonNull TextView textGameName, @NonNull AppCompatTextView totalAudioTimeTv) {
    this.rootView = rootView;
    this.btnNextComprehension = btnNextComprehension;
    this.btnSubmit = btnSubmit;
    this.currentAudioTimeTv = currentAudioTimeTv;
    this.imgLogo = imgLogo;
    this.layoutAnswers = layoutAnswers;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutComprehension = layoutComprehension;
    this.layoutQuestionText = layoutQuestionText;
    this.mainScrollView = mainScrollView;
    this.playPauseButton = playPauseButton;
    this.seekBar = seekBar;
    this.seekBarWrapper = seekBarWrapper;
    this.textComprehension = textComprehension;
    this.textGameName = textGameName;
    this.totalAudioTimeTv = totalAudioTimeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioWithQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioWithQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the attach flag; parent goes in only so the inflater can build
    // layout params for the root.
    View root = inflater.inflate(R.layout.audio_with_questions_fragment, parent, false);
    // Requires a non-null parent whenever this is true, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and throws for the first one not found. For
   * example, if btnNextComprehension and btnSubmit are present but layoutAnswersData is not, the
   * message names layoutAnswersData and the later lookups never run.
   */
  @NonNull
  public static AudioWithQuestionsFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Breaking out of this block skips the return and reaches the throw; falling off its end
    // cannot happen, because it ends in a return.
    missingId: {
      id = R.id.btnNextComprehension;
      Button btnNextComprehension = rootView.findViewById(id);
      if (btnNextComprehension == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.layoutAnswers;
      LinearLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layoutAnswersData;
      LinearLayout layoutAnswersData = rootView.findViewById(id);
      if (layoutAnswersData == null) {
        break missingId;
      }

      id = R.id.layoutAudioPlayer;
      LinearLayout layoutAudioPlayer = rootView.findViewById(id);
      if (layoutAudioPlayer == null) {
        break missingId;
      }

      id = R.id.layoutComprehension;
      LinearLayout layoutComprehension = rootView.findViewById(id);
      if (layoutComprehension == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; the views inside it are resolved by its
      // own binding class.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      // This is a cast, not a lookup, so there is no null check. A root that is not a ScrollView
      // throws ClassCastException here, before any of the remaining ids are checked.
      ScrollView mainScrollView = (ScrollView) rootView;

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

      id = R.id.textComprehension;
      TextView textComprehension = rootView.findViewById(id);
      if (textComprehension == null) {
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

      // The root is cast again to fill rootView, so rootView and mainScrollView receive the same
      // reference.
      return new AudioWithQuestionsFragmentBinding((ScrollView) rootView, btnNextComprehension,
          btnSubmit, currentAudioTimeTv, imgLogo, layoutAnswers, layoutAnswersData, layoutAudioPlayer,
          layoutComprehension, binding_layoutQuestionText, mainScrollView, playPauseButton, seekBar,
          seekBarWrapper, textComprehension, textGameName, totalAudioTimeTv);
    }
    // Turns the failing id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null field, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
