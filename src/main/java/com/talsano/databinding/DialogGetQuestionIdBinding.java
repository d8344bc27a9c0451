/*
 * Binds a dialog layout whose LinearLayout root holds an open button and a text field for a
 * question ID. Each inflate overload ends in bind. bind resolves btnOpen first and then
 * editTextQuestionId, and returns a binding only if both exist.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class DialogGetQuestionIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final EditText editTextQuestionId;

  private DialogGetQuestionIdBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull EditText editTextQuestionId) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.editTextQuestionId = editTextQuestionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetQuestionIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view: there is no parent, so the root gets no layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetQuestionIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_question_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetQuestionIdBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw. id
    // is left on the lookup that returned null.
    missingId: {
      id = R.id.btnOpen;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.editTextQuestionId;
      EditText editTextQuestionId = rootView.findViewById(id);
      if (editTextQuestionId == null) {
        break missingId;
      }

      return new DialogGetQuestionIdBinding((LinearLayout) rootView, btnOpen, editTextQuestionId);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
