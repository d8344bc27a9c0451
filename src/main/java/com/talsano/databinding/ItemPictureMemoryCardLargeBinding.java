/*
 * Declares the binding type for a large memory card and the ways to get one: inflate builds views
 * from R.layout.item_picture_memory_card_large, and bind attaches to a view tree already inflated
 * from it. The MemoryCardListModel given to setObj is kept in mObj.
 * ItemPictureMemoryCardLargeBindingImpl passes that whole model to the card's image each time it
 * rebinds.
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
 * Data-binding base for item_picture_memory_card_large: one large card of the memory game, face down until it is
 * selected or revealed.
 */
public abstract class ItemPictureMemoryCardLargeBinding extends ViewDataBinding {
  /**
   * The large card's model, which is null until setObj is called. It is protected so the
   * implementation can write it.
   */
  @Bindable
  protected MemoryCardListModel mObj;

  protected ItemPictureMemoryCardLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is allowed and is handed
   * to the image adapter as it is.
   */
  public abstract void setObj(@Nullable MemoryCardListModel obj);

  @Nullable
  public MemoryCardListModel getObj() {
    return mObj;
  }

  @NonNull
  public static ItemPictureMemoryCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureMemoryCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPictureMemoryCardLargeBinding>inflateInternal(inflater, R.layout.item_picture_memory_card_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureMemoryCardLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureMemoryCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<ItemPictureMemoryCardLargeBinding>inflateInternal(inflater, R.layout.item_picture_memory_card_large, null, false, component);
  }

  @NonNull
  public static ItemPictureMemoryCardLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureMemoryCardLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id. If it is of another type, the cast throws
    // ClassCastException.
    return (ItemPictureMemoryCardLargeBinding)bind(component, view, R.layout.item_picture_memory_card_large);
  }
}
