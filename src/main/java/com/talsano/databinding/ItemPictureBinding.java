/*
 * Declares the binding type for a picture item and the ways to get one: the inflate overloads
 * build views from R.layout.item_picture, and bind wraps a view tree already inflated from it. A
 * QuestionRecyclerViewModel given to setObj is stored by ItemPictureBindingImpl in mObj, and that
 * model later drives both the picture and its check mark.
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

/**
 * Data-binding base for item_picture: a picture named by the item, with a check mark while the
 * item is selected.
 */
public abstract class ItemPictureBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class can assign it. getObj returns it as is, which is null
   * before the first setObj.
   */
  @Bindable
  protected QuestionRecyclerViewModel mObj;

  protected ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is accepted.
   */
  public abstract void setObj(@Nullable QuestionRecyclerViewModel obj);

  @Nullable
  public QuestionRecyclerViewModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, null, false, component);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id. A binding of another type makes
    // the cast throw ClassCastException.
    return (ItemPictureBinding)bind(component, view, R.layout.item_picture);
  }
}
