/*
 * Binds the assessments_progress_fragment layout, a RelativeLayout holding two LinearLayouts, a
 * TextView and a RecyclerView, to typed fields. bind resolves the four children by id in order and
 * throws, naming the first one missing. Otherwise it returns a holder rooted at the
 * RelativeLayout; the inflate overloads only inflate and delegate to it.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class AssessmentsProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHeading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a LinearLayout, not a TextView, so setText is not available through this field.
   */
  @NonNull
  public final LinearLayout textDate;

  @NonNull
  public final TextView textTestDate;

  private AssessmentsProgressFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutHeading, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout textDate, @NonNull TextView textTestDate) {
    this.rootView = rootView;
    this.layoutHeading = layoutHeading;
    this.recyclerView = recyclerView;
    this.textDate = textDate;
    this.textTestDate = textTestDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentsProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentsProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs for
    // its cast and lookups.
    View root = inflater.inflate(R.layout.assessments_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentsProgressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.textDate;
      LinearLayout textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTestDate;
      TextView textTestDate = rootView.findViewById(id);
      if (textTestDate == null) {
        break missingId;
      }

      // Every child has been found by this point; only the RelativeLayout cast can still fail.
      return new AssessmentsProgressFragmentBinding((RelativeLayout) rootView, layoutHeading,
          recyclerView, textDate, textTestDate);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.textDate when
    // layoutHeading and recyclerView were found but textDate was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
