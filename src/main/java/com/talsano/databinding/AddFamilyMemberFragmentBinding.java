/*
 * Gives typed access to the three input views of add_family_member_fragment, under a LinearLayout
 * root. inflate builds the tree from the layout and delegates to bind, which looks up each view by
 * id. It returns the holder only if all three are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * Holds the views of add_family_member_fragment: the name field, the relationship spinner and the
 * add button.
 */
public final class AddFamilyMemberFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatSpinner spinnerRelations;

  /**
   * Private, so every instance comes from bind with each view already found.
   */
  private AddFamilyMemberFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etName, @NonNull AppCompatSpinner spinnerRelations) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etName = etName;
    this.spinnerRelations = spinnerRelations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFamilyMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFamilyMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding's root is this layout's root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.add_family_member_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFamilyMemberFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, leaving id set to that lookup's id.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.spinnerRelations;
      AppCompatSpinner spinnerRelations = rootView.findViewById(id);
      if (spinnerRelations == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new AddFamilyMemberFragmentBinding((LinearLayout) rootView, btnAdd, etName,
          spinnerRelations);
    }
    // Turns the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
