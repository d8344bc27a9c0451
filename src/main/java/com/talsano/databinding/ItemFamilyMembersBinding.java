/*
 * Declares the data binding for the item_family_members layout. It holds one bindable
 * PatientFamilyDataModel in mObj and one directly referenced LinearLayout, layoutHeading. A
 * concrete subclass supplies setObj. The static inflate and bind overloads delegate to
 * ViewDataBinding, falling back to the default binding component when none is passed.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.PatientFamilyDataModel;

public abstract class ItemFamilyMembersBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it refers to the same heading view for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout layoutHeading;

  /**
   * Written by the subclass's setObj and read through getObj; it may be null, as the getter's
   * annotation allows.
   */
  @Bindable
  protected PatientFamilyDataModel mObj;

  protected ItemFamilyMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeading = layoutHeading;
  }

  public abstract void setObj(@Nullable PatientFamilyDataModel obj);

  @Nullable
  public PatientFamilyDataModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyMembersBinding>inflateInternal(inflater, R.layout.item_family_members, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyMembersBinding>inflateInternal(inflater, R.layout.item_family_members, null, false, component);
  }

  @NonNull
  public static ItemFamilyMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding creates for item_family_members; the cast succeeds
    // only if that binding extends this class.
    return (ItemFamilyMembersBinding)bind(component, view, R.layout.item_family_members);
  }
}
