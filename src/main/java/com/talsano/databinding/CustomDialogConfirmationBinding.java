/*
 * Binds a confirmation dialog layout to typed fields. The layout's LinearLayout root holds a title
 * text, a message text and two buttons. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child by ID and builds the holder only when all four are found;
 * otherwise it throws. Once built, the root and the four view fields never change, so callers read
 * views directly instead of repeating lookups.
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

public final class CustomDialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final Button cutomDialogBtnNo;

  @NonNull
  public final Button cutomDialogBtnYes;

  private CustomDialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customDialogMessage, @NonNull TextView customDialogTitle,
      @NonNull Button cutomDialogBtnNo, @NonNull Button cutomDialogBtnYes) {
    this.rootView = rootView;
    this.customDialogMessage = customDialogMessage;
    this.customDialogTitle = customDialogTitle;
    this.cutomDialogBtnNo = cutomDialogBtnNo;
    this.cutomDialogBtnYes = cutomDialogBtnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters suited to it.
    // Attaching, when asked for, is a separate addView before bind, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.custom_dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id always holds the ID being looked up. A break out of this
    // block therefore leaves id on the first missing view. For example, a layout without the title
    // view stops at the second lookup, and the error names customDialogTitle.
    missingId: {
      id = R.id.customDialogMessage;
      TextView customDialogMessage = rootView.findViewById(id);
      if (customDialogMessage == null) {
        break missingId;
      }

      id = R.id.customDialogTitle;
      TextView customDialogTitle = rootView.findViewById(id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.cutomDialogBtnNo;
      Button cutomDialogBtnNo = rootView.findViewById(id);
      if (cutomDialogBtnNo == null) {
        break missingId;
      }

      id = R.id.cutomDialogBtnYes;
      Button cutomDialogBtnYes = rootView.findViewById(id);
      if (cutomDialogBtnYes == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new CustomDialogConfirmationBinding((LinearLayout) rootView, customDialogMessage,
          customDialogTitle, cutomDialogBtnNo, cutomDialogBtnYes);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
