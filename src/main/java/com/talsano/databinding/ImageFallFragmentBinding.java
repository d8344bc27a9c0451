/*
 * Binds the views of the image_fall_fragment layout to typed fields, including a nested
 * LayoutQuestionTextBinding for its included question-text section. Both inflate overloads end in
 * bind. bind looks up every required view by ID and stops at the first absent one, reporting it by
 * resource name. Otherwise it constructs the instance with all fields set.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class ImageFallFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFall;

  @NonNull
  public final RelativeLayout layoutAnswers;

  /**
   * Typed as the included layout's binding, so code reaches the included views through this
   * object's own fields.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGameName;

  private ImageFallFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFall,
      @NonNull RelativeLayout layoutAnswers, @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.imageFall = imageFall;
    this.layoutAnswers = layoutAnswers;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params. Attaching happens afterwards through
    // addView, which needs a non-null parent, so that bind gets the inflated root.
    View root = inflater.inflate(R.layout.image_fall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFallFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Five lookups in a fixed order; the first null one breaks out with id left on it, so the
    // error names exactly that view.
    missingId: {
      id = R.id.imageFall;
      ImageView imageFall = rootView.findViewById(id);
      if (imageFall == null) {
        break missingId;
      }

      id = R.id.layoutAnswers;
      RelativeLayout layoutAnswers = rootView.findViewById(id);
      if (layoutAnswers == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // Wraps the included root found above. Any failure inside LayoutQuestionTextBinding.bind
      // propagates from here before recyclerView and textGameName are looked up.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ImageFallFragmentBinding((LinearLayout) rootView, imageFall, layoutAnswers,
          binding_layoutQuestionText, recyclerView, textGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
