/*
 * Binds the audio_recall_fragment layout to typed fields: a button, a seek bar, image and text
 * views, linear layouts, a recycler view and a nested question-text binding. Inflating through
 * either inflate overload or passing an existing root to bind leads to the same lookup. That
 * lookup fails on the first missing view and otherwise builds the object through the private
 * constructor. Unlike the images variant, this layout has no answers container among its fields.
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

public final class AudioRecallFragmentBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot; bind casts the passed root to LinearLayout, so the layout
   * must start with one.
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
  public final LinearLayout layoutAudioPlayer;

  /**
   * Holds a binding for the included question-text layout, built from the view found under that
   * id.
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
   * Reached only from bind, so each argument has already been null-checked.
   */
  private AudioRecallFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatTextView currentAudioTimeTv, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout layoutAudioPlayer,
      @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull AppCompatImageView playPauseButton, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBar, @NonNull LinearLayout seekBarWrapper,
      @NonNull TextView textGameName, @NonNull AppCompatTextView totalAudioTimeTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.currentAudioTimeTv = currentAudioTimeTv;
    this.imgLogo = imgLogo;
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

  @NonNull
  public static AudioRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent is still passed so the root can get
    // fitting layout params.
    View root = inflater.inflate(R.layout.audio_recall_fragment, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required ids one after another and returns on success. Otherwise it throws for
   * the first id whose view is absent; for example, a missing seekBar is reported even if later
   * views such as textGameName are missing too.
   */
  @NonNull
  public static AudioRecallFragmentBinding bind(@NonNull View rootView) {
    // Always names the id being looked up, which is what the error message reports after a break.
    int id;
    // Any break lands after this block at the throw; only a full pass reaches the return.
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
      // Presence of the included root is checked first, then its own binding class handles the
      // views inside it.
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

      // A root of any type other than LinearLayout fails at this cast with ClassCastException.
      return new AudioRecallFragmentBinding((LinearLayout) rootView, btnSubmit, currentAudioTimeTv,
          imgLogo, layoutAudioPlayer, binding_layoutQuestionText, playPauseButton, recyclerView,
          seekBar, seekBarWrapper, textGameName, totalAudioTimeTv);
    }
    // Converts the failing id into its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end in an exception, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
