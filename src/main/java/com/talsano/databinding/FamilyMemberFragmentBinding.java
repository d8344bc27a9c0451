/*
 * Binds a family member list screen whose RelativeLayout root holds an add button, a heading
 * layout and a RecyclerView. Both inflate overloads lead to bind. bind resolves the three children
 * by ID in that order and constructs the binding only when all are present. Otherwise it throws
 * with the missing ID's name. The RecyclerView is exposed as it is, and nothing here sets its
 * adapter or layout manager.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class FamilyMemberFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout layoutHeading;

  @NonNull
  public final RecyclerView recyclerView;

  private FamilyMemberFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout layoutHeading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutHeading = layoutHeading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so the returned view is always the layout's own root.
    // Attaching inside inflate would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.family_member_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layoutHeading;
      LinearLayout layoutHeading = rootView.findViewById(id);
      if (layoutHeading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast ties bind to a view that is a RelativeLayout, as this layout's root is.
      return new FamilyMemberFragmentBinding((RelativeLayout) rootView, btnAdd, layoutHeading,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
