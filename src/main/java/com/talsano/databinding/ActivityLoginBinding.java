/*
 * Looks up and holds the views of the login screen, so callers use typed fields instead of
 * findViewById. inflate builds the view tree from activity_login and passes it to bind. bind looks
 * up each required view by id in a fixed order and wraps the included progress layout in its own
 * CustomProgressDialogBinding. It builds the holder only when every lookup succeeds; the first id
 * not found ends the search and is reported by resource name in a NullPointerException.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * Holds the views of activity_login. progressBar is the overlay that holds the included progress
 * dialog layout, layoutProgress.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPin;

  @NonNull
  public final CustomProgressDialogBinding layoutProgress;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView textForgetPin;

  @NonNull
  public final TextView textVersion;

  /**
   * Private, so every instance comes from bind and has had each of its views found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPin,
      @NonNull CustomProgressDialogBinding layoutProgress, @NonNull FrameLayout progressBar,
      @NonNull TextView textForgetPin, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPin = editTextPin;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.textForgetPin = textForgetPin;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below, so the binding's root is this view
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // A failed lookup leaves this labeled block; reaching the return inside it means every lookup
    // succeeded.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPin;
      EditText editTextPin = rootView.findViewById(id);
      if (editTextPin == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Only the include's root is found here by its include id, and its own binding is built from
      // that view.
      CustomProgressDialogBinding binding_layoutProgress = CustomProgressDialogBinding.bind(layoutProgress);

      id = R.id.progressBar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textForgetPin;
      TextView textForgetPin = rootView.findViewById(id);
      if (textForgetPin == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, editTextEmail,
          editTextPin, binding_layoutProgress, progressBar, textForgetPin, textVersion);
    }
    // getResourceName gives the full name in package:id/entry form, so the message points at the
    // exact layout entry, for example the textVersion id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
