/*
 * Declares the binding contract for the item_text_focusable row: implementations keep a click
 * handler and a String and push them into the views. The static inflate and bind helpers create an
 * instance for that layout or attach one to an existing view. Each overload without a component
 * passes DataBindingUtil's default component to the deprecated overload that takes one.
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
import com.talsano.myData.interfaces.AdapterOnClick;

public abstract class ItemTextFocusableBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class can read it at bind and click time; the getters return
   * these fields without a rebind.
   */
  @Bindable
  protected AdapterOnClick mClick;

  @Bindable
  protected String mObj;

  protected ItemTextFocusableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable AdapterOnClick click);

  @Nullable
  public AdapterOnClick getClick() {
    return mClick;
  }

  public abstract void setObj(@Nullable String obj);

  @Nullable
  public String getObj() {
    return mObj;
  }

  @NonNull
  public static ItemTextFocusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFocusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextFocusableBinding>inflateInternal(inflater, R.layout.item_text_focusable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextFocusableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFocusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must place the returned root view itself.
    return ViewDataBinding.<ItemTextFocusableBinding>inflateInternal(inflater, R.layout.item_text_focusable, null, false, component);
  }

  @NonNull
  public static ItemTextFocusableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFocusableBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than inflating a new one.
    return (ItemTextFocusableBinding)bind(component, view, R.layout.item_text_focusable);
  }
}
