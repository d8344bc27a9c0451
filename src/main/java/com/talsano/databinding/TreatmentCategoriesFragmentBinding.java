/*
 * Wraps the treatment_categories_fragment layout in a binding with typed final fields; its
 * RelativeLayout root holds an end button, a RecyclerView and a time text view. inflate and bind
 * share one path. inflate builds the tree, then bind checks each required id in order and returns
 * the binding only if all are present.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class TreatmentCategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTime;

  /**
   * Private constructor; bind supplies arguments only after their null checks.
   */
  private TreatmentCategoriesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEnd, @NonNull RecyclerView recyclerView, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.recyclerView = recyclerView;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root instead of parent, so the
    // RelativeLayout cast in bind holds.
    View root = inflater.inflate(R.layout.treatment_categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentCategoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If btnEnd and recyclerView exist but textTime does not, id is left at R.id.textTime and the
    // exception names it.
    missingId: {
      id = R.id.btnEnd;
      Button btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new TreatmentCategoriesFragmentBinding((RelativeLayout) rootView, btnEnd, recyclerView,
          textTime);
    }
    // Resolves the integer id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
