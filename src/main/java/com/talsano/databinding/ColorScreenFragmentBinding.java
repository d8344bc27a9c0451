/*
 * Binds the color_screen_fragment layout to a LinearLayout root and five fields: an answers
 * container, the nested question-text binding, a recycler view, a text view and a plain view.
 * Inflating through either overload or calling bind on an existing root runs the same lookup. That
 * lookup stops at the first missing id or builds the object through the private constructor.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class ColorScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGameName;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewQuestionColor;

  private ColorScreenFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnswers, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGameName,
      @NonNull View viewQuestionColor) {
    this.rootView = rootView;
    this.layoutAnswers = layoutAnswers;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textGameName = textGameName;
    this.viewQuestionColor = viewQuestionColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing attaches the root and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; parent is still given so layout
    // params can come from it.
    View root = inflater.inflate(R.layout.color_screen_fragment, parent, false);
    // A true flag with a null parent would fail at addView, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorScreenFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; if, say, recyclerView is absent, it holds that id when
    // the throw below runs.
    int id;
    missingId: {
      id = R.id.layoutAnswers;
      LinearLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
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

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.viewQuestionColor;
      View viewQuestionColor = rootView.findViewById(id);
      if (viewQuestionColor == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ColorScreenFragmentBinding((LinearLayout) rootView, layoutAnswers,
          binding_layoutQuestionText, recyclerView, textGameName, viewQuestionColor);
    }
    // Turns the missing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
