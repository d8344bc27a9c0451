/*
 * Gives typed access to the views of the health_data_fragment layout, whose root is a
 * NestedScrollView. inflate builds the view tree and hands its root to bind. bind resolves each
 * required ID in turn and either returns a fully populated instance or throws, naming the first
 * missing view. Nothing is looked up after construction; callers read the public final fields
 * directly.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class HealthDataFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose covariant return type spares callers a cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextView labelAge;

  @NonNull
  public final TextView labelWeight;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * rbNo and rbYes are found by their own IDs from the root, not through this group, because
   * findViewById searches every descendant of the root.
   */
  @NonNull
  public final RadioGroup radioGroupCPAP;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerView;

  private HealthDataFragmentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAdd,
      @NonNull Button btnUpdate, @NonNull EditText etAge, @NonNull EditText etWeight,
      @NonNull TextView labelAge, @NonNull TextView labelWeight, @NonNull LinearLayout layoutAdd,
      @NonNull RadioGroup radioGroupCPAP, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUpdate = btnUpdate;
    this.etAge = etAge;
    this.etWeight = etWeight;
    this.labelAge = labelAge;
    this.labelWeight = labelWeight;
    this.layoutAdd = layoutAdd;
    this.radioGroupCPAP = radioGroupCPAP;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated layout's root;
    // with attachToRoot true the inflater would return the parent instead. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.health_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDataFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; id then holds the
    // missing view's ID. Example: if etAge is absent, both buttons resolve, id becomes R.id.etAge,
    // the break runs and the message names etAge. etWeight and the later views are not looked up.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.labelAge;
      TextView labelAge = rootView.findViewById(id);
      if (labelAge == null) {
        break missingId;
      }

      id = R.id.labelWeight;
      TextView labelWeight = rootView.findViewById(id);
      if (labelWeight == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.radioGroupCPAP;
      RadioGroup radioGroupCPAP = rootView.findViewById(id);
      if (radioGroupCPAP == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to NestedScrollView requires that type as the layout root; anything else throws a
      // ClassCastException.
      return new HealthDataFragmentBinding((NestedScrollView) rootView, btnAdd, btnUpdate, etAge,
          etWeight, labelAge, labelWeight, layoutAdd, radioGroupCPAP, rbNo, rbYes, recyclerView);
    }
    // Resolves the recorded ID to its resource name. A NullPointerException is thrown because a
    // view this binding declares non-null is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
