/*
 * Binds a String to the ImageView of item_picture_unselectable. setObj stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then passes the String to setGridRecallImage if the object bit or the full-invalidate bit is
 * set. Nothing inside the value is observed, so only setObj or invalidateAll refreshes the
 * picture.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the picture of the drawable the String names; the row has no selected state.
 */
public class ItemPictureUnselectableBindingImpl extends ItemPictureUnselectableBinding {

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

  public ItemPictureUnselectableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's two views into a two-slot array: slot 0 is the root
    // RelativeLayout and slot 1 is the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemPictureUnselectableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that marked the view for mapBindings, now that it is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit, so the first pass binds mObj even while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags; 0x2
            // alone already passes the 0x3 test in executeBindings.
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
      // Only the obj variable exists here; any other id returns false, and a value that is not a
      // String fails the cast.
      if (com.talsano.BR.obj == variableId) {
        setObj((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setObj(@Nullable java.lang.String Obj) {
    this.mObj = Obj;
    synchronized(this) {
      // ORs the bit in so a pending full invalidate (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talsano.BR.obj);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed (local field count 0), so no change notification leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a setObj that arrives during this pass sets
      // fresh bits and schedules its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String obj = mObj;

    // 0x3 matches a new obj (0x1) or a full invalidate (0x2); with neither bit set, the image is
    // left as it is.
    if ((dirtyFlags & 0x3L) != 0) {
        com.talsano.models.BindingAdapter.setGridRecallImage(this.mboundView1, obj);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
