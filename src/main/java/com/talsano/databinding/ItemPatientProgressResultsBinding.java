/*
 * Declares the binding type for one progress-results row and the ways to get one: the inflate
 * overloads build the row's views from R.layout.item_patient_progress_results, and bind wraps a
 * view tree already inflated from it. Callers then pass a PatientProgressModel to setObj.
 * ItemPatientProgressResultsBindingImpl implements setObj by storing the model in mObj and
 * scheduling a rebind that fills the row's two text views.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.PatientProgressModel;

/**
 * Data-binding base for item_patient_progress_results: one category of an assessment and its
 * result as a percentage.
 */
public abstract class ItemPatientProgressResultsBinding extends ViewDataBinding {
  /**
   * Holds the row's model. It is protected so the implementing class can assign it, and it stays
   * null until setObj is first called.
   */
  @Bindable
  protected PatientProgressModel mObj;

  protected ItemPatientProgressResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mObj and mark the binding dirty so the views refresh on the
   * next pass. Null is accepted.
   */
  public abstract void setObj(@Nullable PatientProgressModel obj);

  @Nullable
  public PatientProgressModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemPatientProgressResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientProgressResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPatientProgressResultsBinding>inflateInternal(inflater, R.layout.item_patient_progress_results, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPatientProgressResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build the root's XML layout parameters, so they are
    // not applied, and the caller adds the view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientProgressResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPatientProgressResultsBinding>inflateInternal(inflater, R.layout.item_patient_progress_results, null, false, component);
  }

  @NonNull
  public static ItemPatientProgressResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientProgressResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id. A binding of another type makes
    // the cast throw ClassCastException.
    return (ItemPatientProgressResultsBinding)bind(component, view, R.layout.item_patient_progress_results);
  }
}
