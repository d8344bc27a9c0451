/*
 * Binds a PIN-reset dialog layout whose LinearLayout root holds an email text field and a send
 * button. The inflate overloads produce a root view and pass it to bind. bind looks up
 * btnSendEmail and then editTextEmail, and wraps them with the root in a holder whose fields never
 * change.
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

public final class DialogResetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final EditText editTextEmail;

  private DialogResetPinBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendEmail,
      @NonNull EditText editTextEmail) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.editTextEmail = editTextEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is set, addView then adds the view to the parent as
    // its last child.
    View root = inflater.inflate(R.layout.dialog_reset_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendEmail;
      Button btnSendEmail = rootView.findViewById(id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets the fields be marked
      // NonNull.
      return new DialogResetPinBinding((LinearLayout) rootView, btnSendEmail, editTextEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
