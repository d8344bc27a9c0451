/*
 * Maps the opposites_fragment layout onto typed view references: two buttons, a RelativeLayout
 * answer area, a ViewFlipper, the game-name text and a nested question-text binding. inflate
 * builds the tree and hands it to bind. bind looks each child up in a fixed order and returns a
 * complete binding, or throws for the first missing ID.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class OppositesFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRed;

  @NonNull
  public final Button btnYellow;

  @NonNull
  public final RelativeLayout layoutAnswersData;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final ViewFlipper viewFlipper;

  private OppositesFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnRed,
      @NonNull Button btnYellow, @NonNull RelativeLayout layoutAnswersData,
      @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull TextView textGameName,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnRed = btnRed;
    this.btnYellow = btnYellow;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutQuestionText = layoutQuestionText;
    this.textGameName = textGameName;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppositesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppositesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false keeps the
    // root detached until the addView below.
    View root = inflater.inflate(R.layout.opposites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppositesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, leaving id on that view's ID.
    // For example, a layout lacking btnYellow ends here with id equal to R.id.btnYellow.
    missingId: {
      id = R.id.btnRed;
      Button btnRed = rootView.findViewById(id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btnYellow;
      Button btnYellow = rootView.findViewById(id);
      if (btnYellow == null) {
        break missingId;
      }

      id = R.id.layoutAnswersData;
      RelativeLayout layoutAnswersData = rootView.findViewById(id);
      if (layoutAnswersData == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; an exception raised by that bind propagates and
      // is not turned into the missing-view error.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new OppositesFragmentBinding((LinearLayout) rootView, btnRed, btnYellow,
          layoutAnswersData, binding_layoutQuestionText, textGameName, viewFlipper);
    }
    // Only reached through a break, so id names a view the layout does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
