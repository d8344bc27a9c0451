/*
 * Binds the add_orientation_fragment layout, a LinearLayout with a question text and two answer
 * buttons, to typed fields. The inflate overloads pass the inflated view to bind. bind looks up
 * btnCorrect, btnIncorrect and textQuestion in that order and throws with the resource name of the
 * first missing id. If all three are present, it returns a holder rooted at the LinearLayout.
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

public final class AddOrientationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCorrect;

  @NonNull
  public final Button btnIncorrect;

  @NonNull
  public final TextView textQuestion;

  private AddOrientationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCorrect, @NonNull Button btnIncorrect, @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.btnCorrect = btnCorrect;
    this.btnIncorrect = btnIncorrect;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrientationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrientationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next lines, and a
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.add_orientation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrientationFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the block names whichever view was
    // absent.
    int id;
    missingId: {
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

      id = R.id.textQuestion;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new AddOrientationFragmentBinding((LinearLayout) rootView, btnCorrect, btnIncorrect,
          textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
