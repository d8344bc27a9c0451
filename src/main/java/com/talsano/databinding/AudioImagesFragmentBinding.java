/*
 * Gives typed access to the views of the audio_images_fragment layout. Its fields are a button, a
 * seek bar, image and text views, linear layouts, a recycler view and a nested question-text
 * binding. Both inflate overloads end in bind, and a caller holding an already inflated root can
 * call bind directly. bind checks every required id and only then builds the object through the
 * private constructor. Every field is final, so an instance keeps pointing at the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class AudioImagesFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot. bind casts it to LinearLayout, so the
   * layout's outer element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatTextView currentAudioTimeTv;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final LinearLayout layoutAudioPlayer;

  /**
   * Wraps the included question-text block in its own binding rather than exposing the bare
   * included view.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarWrapper;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final AppCompatTextView totalAudioTimeTv;

  /**
   * Being private, this constructor is reached only from bind, which passes views that have
   * already passed their null checks.
   */
  private AudioImagesFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatTextView currentAudioTimeTv, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout layoutAnswers, @NonNull LinearLayout layoutAudioPlayer,
      @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull AppCompatImageView playPauseButton, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBar, @NonNull LinearLayout seekBarWrapper,
      @NonNull TextView textGameName, @NonNull AppCompatTextView totalAudioTimeTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.currentAudioTimeTv = currentAudioTimeTv;
    this.imgLogo = imgLogo;
    this.layoutAnswers = layoutAnswers;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutQuestionText = layoutQuestionText;
    this.playPauseButton = playPauseButton;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.seekBarWrapper = seekBarWrapper;
    this.textGameName = textGameName;
    this.totalAudioTimeTv = totalAudioTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached to a container nor given layout params by
   * one.
   */
  @NonNull
  public static AudioImagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static AudioImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching but still passes parent, so the inflater can
    // derive layout params from it while the attach step stays here.
    View root = inflater.inflate(R.layout.audio_images_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view under rootView in a fixed order and stops at the first one that is
   * absent. For example, if btnSubmit is found but currentAudioTimeTv is not, the error names
   * currentAudioTimeTv and the later ids are never looked up.
   */
  @NonNull
  public static AudioImagesFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break out of this block skips the return and drops to the throw; reaching the return means
    // every lookup succeeded.
    missingId: {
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
      // The included view is only checked for presence here; its inner views are resolved by its
      // own binding class.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.playPauseButton;
      AppCompatImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast needs a LinearLayout root; any other root type would raise ClassCastException
      // here instead of the missing-id error.
      return new AudioImagesFragmentBinding((LinearLayout) rootView, btnSubmit, currentAudioTimeTv,
          imgLogo, layoutAnswers, layoutAudioPlayer, binding_layoutQuestionText, playPauseButton,
          recyclerView, seekBar, seekBarWrapper, textGameName, totalAudioTimeTv);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
