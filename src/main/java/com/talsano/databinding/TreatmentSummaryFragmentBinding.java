/*
 * Exposes the treatment_summary_fragment layout as typed fields under a ScrollView root: add and
 * cancel buttons, a note edit field and a RecyclerView. inflate creates the tree and passes it to
 * bind. bind either finds every required id and builds the binding or throws, naming the first
 * missing one.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class TreatmentSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed AppCompatEditText, so the view at this id must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etSummaryNote;

  @NonNull
  public final RecyclerView recyclerView;

  private TreatmentSummaryFragmentBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull AppCompatEditText etSummaryNote,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etSummaryNote = etSummaryNote;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the ScrollView root; passing parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.treatment_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout without btnCancel passes the btnAdd lookup, breaks with id set to
    // R.id.btnCancel, and never checks etSummaryNote or recyclerView.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etSummaryNote;
      AppCompatEditText etSummaryNote = rootView.findViewById(id);
      if (etSummaryNote == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException here, after every
      // lookup has succeeded.
      return new TreatmentSummaryFragmentBinding((ScrollView) rootView, btnAdd, btnCancel,
          etSummaryNote, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
