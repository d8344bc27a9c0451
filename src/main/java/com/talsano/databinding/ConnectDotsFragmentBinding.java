/*
 * Binds the connect_dots_fragment layout to a LinearLayout root, a button, the nested
 * question-text binding, a CustomRelativeLayout and a text view. Both inflate overloads delegate
 * to bind, which checks each id in order and throws for the first absent one before building the
 * object through the private constructor.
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
import com.talsano.ui.customViewsAndWidgets.CustomRelativeLayout;

public final class ConnectDotsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  /**
   * The view under id questionsData must be a CustomRelativeLayout; the typed lookup result is
   * cast to that class.
   */
  @NonNull
  public final CustomRelativeLayout questionsData;

  @NonNull
  public final TextView textGameName;

  private ConnectDotsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull CustomRelativeLayout questionsData, @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutQuestionText = layoutQuestionText;
    this.questionsData = questionsData;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDotsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDotsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only for layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.connect_dots_fragment, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDotsFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it naming the missing view; for example, with
    // btnSubmit present but questionsData absent, it names questionsData.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Checks only that the included view exists, then leaves its inner views to its own binding
      // class.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.questionsData;
      CustomRelativeLayout questionsData = rootView.findViewById(id);
      if (questionsData == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new ConnectDotsFragmentBinding((LinearLayout) rootView, btnSubmit,
          binding_layoutQuestionText, questionsData, textGameName);
    }
    // Turns the numeric id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
