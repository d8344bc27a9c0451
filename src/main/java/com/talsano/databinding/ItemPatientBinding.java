/*
 * Declares the binding type for item_patient: it holds the PatientDataClass variable and gives the
 * static entry points. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those pass
 * R.layout.item_patient to ViewDataBinding, which builds the subclass that does the actual
 * binding.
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
import com.talsano.models.PatientDataClass;

/**
 * Data-binding base for item_patient, one row of the clinician's patient list.
 */
public abstract class ItemPatientBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings. The subclass's setObj sets it and marks it dirty;
   * assigning the field directly would schedule no rebind.
   */
  @Bindable
  protected PatientDataClass mObj;

  protected ItemPatientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setObj(@Nullable PatientDataClass obj);

  @Nullable
  public PatientDataClass getObj() {
    // Returns the last value passed to setObj, or null if setObj has not been called.
    return mObj;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters to the new row view.
    return ViewDataBinding.<ItemPatientBinding>inflateInternal(inflater, R.layout.item_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPatientBinding>inflateInternal(inflater, R.layout.item_patient, null, false, component);
  }

  @NonNull
  public static ItemPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_patient.
    return (ItemPatientBinding)bind(component, view, R.layout.item_patient);
  }
}
