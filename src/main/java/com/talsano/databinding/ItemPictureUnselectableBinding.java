/*
 * Inflates or attaches the item_picture_unselectable layout and keeps the String bound to it. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the overload that takes one. That overload hands the layout id to ViewDataBinding, which
 * returns the concrete subclass implementing setObj.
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

/**
 * Data-binding base for item_picture_unselectable: the picture of the drawable the String names.
 */
public abstract class ItemPictureUnselectableBinding extends ViewDataBinding {
  @Bindable
  protected String mObj;

  protected ItemPictureUnselectableBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind instead of
   * touching the view at once.
   */
  public abstract void setObj(@Nullable String obj);

  @Nullable
  public String getObj() {
    return mObj;
  }

  @NonNull
  public static ItemPictureUnselectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureUnselectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPictureUnselectableBinding>inflateInternal(inflater, R.layout.item_picture_unselectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureUnselectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureUnselectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is neither attached nor given layout parameters by a
    // parent.
    return ViewDataBinding.<ItemPictureUnselectableBinding>inflateInternal(inflater, R.layout.item_picture_unselectable, null, false, component);
  }

  @NonNull
  public static ItemPictureUnselectableBinding bind(@NonNull View view) {
    // view must be the root view of an inflated item_picture_unselectable layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureUnselectableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPictureUnselectableBinding)bind(component, view, R.layout.item_picture_unselectable);
  }
}
