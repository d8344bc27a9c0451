/*
 * Declares the data-binding contract for the item_color_screen layout: one bindable
 * ColorScreenOption held in mObj, a getter for it, and an abstract setter. A concrete subclass
 * implements the setter to mark the binding dirty. All static inflate and bind overloads pass
 * through to ViewDataBinding, using the default binding component when none is given.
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
import com.talsano.models.ColorScreenOption;

public abstract class ItemColorScreenBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setObj and read back through getObj and when bindings are executed.
   */
  @Bindable
  protected ColorScreenOption mObj;

  protected ItemColorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setObj(@Nullable ColorScreenOption obj);

  @Nullable
  public ColorScreenOption getObj() {
    return mObj;
  }

  @NonNull
  public static ItemColorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_color_screen and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemColorScreenBinding>inflateInternal(inflater, R.layout.item_color_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorScreenBinding>inflateInternal(inflater, R.layout.item_color_screen, null, false, component);
  }

  @NonNull
  public static ItemColorScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for item_color_screen being a subclass of this type.
    return (ItemColorScreenBinding)bind(component, view, R.layout.item_color_screen);
  }
}
