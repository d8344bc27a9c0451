/*
 * Shows one memory card by passing its whole MemoryCardListModel, rather than single fields, to
 * BindingAdapter.setMemoryCardImage for the card's only ImageView. setObj and invalidateAll record
 * pending work in mDirtyFlags and request a rebind. executeBindings takes and clears the flags
 * under lock and, if either known bit is set, calls the adapter once. The model itself is not
 * observed, so flipping or revealing a card inside the same model shows only after setObj or
 * invalidateAll is called again.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A memory card: the logo while it is face down, its picture once it is selected or
 * revealed.
 */
public class ItemPictureMemoryCardBindingImpl extends ItemPictureMemoryCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  public ItemPictureMemoryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two bound views, so the array holds the root RelativeLayout at index 0 and the
    // ImageView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemPictureMemoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Queues the first bind, which passes a null model to the adapter if setObj has not run yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the flags with 0x2. The 0x3 mask in executeBindings treats this the same
            // as a newly set model.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any variable id other than obj returns false. A non-null object of another class fails the
      // cast.
      if (com.talsano.BR.obj == variableId) {
        setObj((com.talsano.models.MemoryCardListModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setObj(@Nullable com.talsano.models.MemoryCardListModel Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talsano.BR.obj);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are cleared inside the lock, a setObj made during the adapter call sets a
    // new bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talsano.models.MemoryCardListModel obj = mObj;

    // Example: flags of 0x1 after setObj, or 0x2 after invalidateAll, both give a non-zero result
    // here, so the adapter runs.
    if ((dirtyFlags & 0x3L) != 0) {
        com.talsano.models.BindingAdapter.setMemoryCardImage(this.mboundView1, obj);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
