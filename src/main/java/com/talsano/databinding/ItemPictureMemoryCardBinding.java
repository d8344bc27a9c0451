/*
 * Declares the binding type for a memory-card item and the ways to get one: inflate builds views
 * from R.layout.item_picture_memory_card, and bind attaches to a view tree already inflated from
 * that layout. The MemoryCardListModel passed to setObj is held in mObj, and
 * ItemPictureMemoryCardBindingImpl hands the whole model to the card's image on each rebind.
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
import com.talsano.models.MemoryCardListModel;

/**
 * Data-binding base for item_picture_memory_card: one card of the memory game, face down until it is
 * selected or revealed.
 */
public abstract class ItemPictureMemoryCardBinding extends ViewDataBinding {
  /**
   * The card model, which is null until setObj runs. It is protected so the implementation can
   * assign it.
   */
  @Bindable
  protected MemoryCardListModel mObj;

  protected ItemPictureMemoryCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted and is passed on to
   * the image adapter unchanged.
   */
  public abstract void setObj(@Nullable MemoryCardListModel obj);

  @Nullable
  public MemoryCardListModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemPictureMemoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and then follows the same path as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureMemoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPictureMemoryCardBinding>inflateInternal(inflater, R.layout.item_picture_memory_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureMemoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureMemoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so adding the returned view to a hierarchy is left to the caller.
    return ViewDataBinding.<ItemPictureMemoryCardBinding>inflateInternal(inflater, R.layout.item_picture_memory_card, null, false, component);
  }

  @NonNull
  public static ItemPictureMemoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureMemoryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id. A binding of another type makes the cast
    // throw ClassCastException.
    return (ItemPictureMemoryCardBinding)bind(component, view, R.layout.item_picture_memory_card);
  }
}
