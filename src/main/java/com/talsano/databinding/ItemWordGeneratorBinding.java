/*
 * Inflates or attaches item_word_generator and keeps the String bound to it. Overloads without a
 * component argument pass DataBindingUtil's default component to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding, which returns the concrete subclass
 * implementing setObj.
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
 * Data-binding base for item_word_generator: one word the patient can pick.
 */
public abstract class ItemWordGeneratorBinding extends ViewDataBinding {
  @Bindable
  protected String mObj;

  protected ItemWordGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding for item_word_generator.
   */
  public abstract void setObj(@Nullable String obj);

  @Nullable
  public String getObj() {
    return mObj;
  }

  @NonNull
  public static ItemWordGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWordGeneratorBinding>inflateInternal(inflater, R.layout.item_word_generator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWordGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemWordGeneratorBinding>inflateInternal(inflater, R.layout.item_word_generator, null, false, component);
  }

  @NonNull
  public static ItemWordGeneratorBinding bind(@NonNull View view) {
    // view must be the root view of an inflated item_word_generator layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordGeneratorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWordGeneratorBinding)bind(component, view, R.layout.item_word_generator);
  }
}
