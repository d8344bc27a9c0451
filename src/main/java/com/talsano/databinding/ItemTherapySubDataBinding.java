/*
 * Inflates or attaches item_therapy_sub_data and keeps the TherapyDataModel bound to it. Overloads
 * without a component argument pass DataBindingUtil's default component to the one that takes it,
 * and that overload hands the layout id to ViewDataBinding. The returned concrete subclass
 * implements setObj.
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
import com.talsano.models.TherapyDataModel;

/**
 * Data-binding base for item_therapy_sub_data: one level of a therapy subcategory.
 */
public abstract class ItemTherapySubDataBinding extends ViewDataBinding {
  @Bindable
  protected TherapyDataModel mObj;

  protected ItemTherapySubDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setObj(@Nullable TherapyDataModel obj);

  @Nullable
  public TherapyDataModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemTherapySubDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTherapySubDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTherapySubDataBinding>inflateInternal(inflater, R.layout.item_therapy_sub_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTherapySubDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTherapySubDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemTherapySubDataBinding>inflateInternal(inflater, R.layout.item_therapy_sub_data, null, false, component);
  }

  @NonNull
  public static ItemTherapySubDataBinding bind(@NonNull View view) {
    // view must be the root view of an inflated item_therapy_sub_data layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTherapySubDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTherapySubDataBinding)bind(component, view, R.layout.item_therapy_sub_data);
  }
}
