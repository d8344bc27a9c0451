/*
 * Gives typed, non-null references to the views of the picture slide show layout, so callers need
 * no findViewById of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id and throws before any binding exists if one is missing.
 * bind also works on a tree inflated elsewhere. The fields are final, so a binding always points
 * at the tree it was built from.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class PictureSlideShowFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding rather than a view: bind wraps the included layout's root with
   * LayoutQuestionTextBinding.bind.
   */
  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGameName;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   */
  private PictureSlideShowFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LayoutQuestionTextBinding layoutQuestionText,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGameName,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textGameName = textGameName;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSlideShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSlideShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, and
    // bind would then search and cast the wrong view; the parent is still passed so the root's
    // layout params are resolved against it.
    View root = inflater.inflate(R.layout.picture_slide_show_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSlideShowFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new PictureSlideShowFragmentBinding((LinearLayout) rootView, btnSubmit,
          binding_layoutQuestionText, recyclerView, textGameName, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
