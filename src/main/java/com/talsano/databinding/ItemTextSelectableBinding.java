/*
 * Declares the binding contract for the item_text_selectable row, which carries one
 * QuestionRecyclerViewModel and no click handler. The static inflate and bind helpers create an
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
import com.talsano.models.QuestionRecyclerViewModel;

public abstract class ItemTextSelectableBinding extends ViewDataBinding {
  /**
   * The implementing class reads the name and selection from this field on each binding pass;
   * getObj returns it without a rebind.
   */
  @Bindable
  protected QuestionRecyclerViewModel mObj;

  protected ItemTextSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setObj(@Nullable QuestionRecyclerViewModel obj);

  @Nullable
  public QuestionRecyclerViewModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemTextSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextSelectableBinding>inflateInternal(inflater, R.layout.item_text_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the root view.
    return ViewDataBinding.<ItemTextSelectableBinding>inflateInternal(inflater, R.layout.item_text_selectable, null, false, component);
  }

  @NonNull
  public static ItemTextSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one.
    return (ItemTextSelectableBinding)bind(component, view, R.layout.item_text_selectable);
  }
}
