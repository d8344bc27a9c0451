/*
 * Inflates or attaches the item_search_patient layout and holds its two bound variables: the
 * patient to show and a click handler. It also exposes the add-patient button. Overloads without a
 * component argument pass DataBindingUtil's default component to the overload that takes one,
 * which hands the layout id to ViewDataBinding. Both setters are abstract and are left to the
 * concrete binding for the layout.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.PatientDataClass;
import com.talsano.myData.interfaces.AdapterOnClick;

/**
 * Data-binding base for item_search_patient: a patient found by the search, with a button that
 * adds the patient.
 */
public abstract class ItemSearchPatientBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddNewPatient;

  @Bindable
  protected AdapterOnClick mClick;

  @Bindable
  protected PatientDataClass mObj;

  protected ItemSearchPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddNewPatient) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button comes from the subclass constructor, which finds it in the inflated layout.
    this.btnAddNewPatient = btnAddNewPatient;
  }

  /**
   * Abstract; how the handler reaches the views is decided by the concrete binding for this
   * layout.
   */
  public abstract void setClick(@Nullable AdapterOnClick click);

  @Nullable
  public AdapterOnClick getClick() {
    return mClick;
  }

  public abstract void setObj(@Nullable PatientDataClass obj);

  @Nullable
  public PatientDataClass getObj() {
    return mObj;
  }

  @NonNull
  public static ItemSearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, as rows handed to a RecyclerView need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchPatientBinding>inflateInternal(inflater, R.layout.item_search_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row is neither attached nor given layout parameters by a parent.
    return ViewDataBinding.<ItemSearchPatientBinding>inflateInternal(inflater, R.layout.item_search_patient, null, false, component);
  }

  @NonNull
  public static ItemSearchPatientBinding bind(@NonNull View view) {
    // view must be the root view of an inflated item_search_patient layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPatientBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchPatientBinding)bind(component, view, R.layout.item_search_patient);
  }
}
