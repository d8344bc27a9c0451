/*
 * Inflates or attaches item_therapy_data, keeps the FilteredTherapyModel bound to it and exposes
 * the nested list of levels. Overloads without a component argument pass DataBindingUtil's default
 * component to the one that takes it, which hands the layout id to ViewDataBinding. The concrete
 * subclass implements setObj and supplies the RecyclerView through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talsano.R;
import com.talsano.models.FilteredTherapyModel;

/**
 * Data-binding base for item_therapy_data: a therapy subcategory that opens to show its levels
 * in recyclerViewLevels. The row follows the item's layoutVisibility.
 */
public abstract class ItemTherapyDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewLevels;

  @Bindable
  protected FilteredTherapyModel mObj;

  protected ItemTherapyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewLevels) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass found in the layout.
    this.recyclerViewLevels = recyclerViewLevels;
  }

  public abstract void setObj(@Nullable FilteredTherapyModel obj);

  @Nullable
  public FilteredTherapyModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemTherapyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTherapyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTherapyDataBinding>inflateInternal(inflater, R.layout.item_therapy_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTherapyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTherapyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor sized by a parent's layout
    // parameters.
    return ViewDataBinding.<ItemTherapyDataBinding>inflateInternal(inflater, R.layout.item_therapy_data, null, false, component);
  }

  @NonNull
  public static ItemTherapyDataBinding bind(@NonNull View view) {
    // view must be the root view of an inflated item_therapy_data layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTherapyDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTherapyDataBinding)bind(component, view, R.layout.item_therapy_data);
  }
}
