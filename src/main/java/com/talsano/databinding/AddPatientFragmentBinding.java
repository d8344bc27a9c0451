/*
 * Binds the add_patient_fragment layout to typed fields: a RelativeLayout with a search box in a
 * card, a progress bar, a list and a no-record text. inflate passes the inflated view to bind.
 * bind finds each required child by id, stops at the first absent one and throws with its resource
 * name. Otherwise it returns one holder whose fields never change.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class AddPatientFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextQuerySearch;

  /**
   * Backed by the id progress_bar, not progressBar, so renaming that id in the layout means
   * updating the lookup in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView is bound as found; nothing here sets its adapter or layout manager, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final TextView textNoRecord;

  private AddPatientFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextQuerySearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CardView searchLayout,
      @NonNull TextView textNoRecord) {
    this.rootView = rootView;
    this.editTextQuerySearch = editTextQuerySearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.textNoRecord = textNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPatientFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPatientFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_patient_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPatientFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: if both searchLayout and textNoRecord are
    // missing, only searchLayout is named, since its lookup runs first.
    missingId: {
      id = R.id.editTextQuerySearch;
      EditText editTextQuerySearch = rootView.findViewById(id);
      if (editTextQuerySearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CardView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textNoRecord;
      TextView textNoRecord = rootView.findViewById(id);
      if (textNoRecord == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a RelativeLayout.
      return new AddPatientFragmentBinding((RelativeLayout) rootView, editTextQuerySearch,
          progressBar, recyclerView, searchLayout, textNoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
