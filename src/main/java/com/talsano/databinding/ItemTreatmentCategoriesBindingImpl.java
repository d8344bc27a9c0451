/*
 * Binds a TherapyDataModel's category to the TextView of item_treatment_categories. setObj stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits
 * under the lock, then writes the category when the object bit or the full-invalidate bit is set.
 * The model itself is not observed, so only setObj or invalidateAll refreshes the text.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the name of one treatment category.
 */
public class ItemTreatmentCategoriesBindingImpl extends ItemTreatmentCategoriesBinding {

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
  private final android.widget.TextView mboundView1;

  public ItemTreatmentCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root RelativeLayout and the TextView that shows the category.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTreatmentCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tag that marked the view for mapBindings, now that it is held in a field.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit, so the first pass writes the text even while obj is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the all-ones starting value of mDirtyFlags; 0x2 alone passes both 0x3 tests
            // in executeBindings.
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
      // Any other id returns false, and a value of another type fails the cast.
      if (com.talsano.BR.obj == variableId) {
        setObj((com.talsano.models.TherapyDataModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setObj(@Nullable com.talsano.models.TherapyDataModel Obj) {
    this.mObj = Obj;
    synchronized(this) {
      // ORed so a pending full invalidate (0x2) survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talsano.BR.obj);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0: nothing is observed, so no property change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taken and cleared under the lock, so a setObj during the pass schedules a new rebind of
      // its own.
      mDirtyFlags = 0;
    }
    com.talsano.models.TherapyDataModel obj = mObj;
    java.lang.String objCategory = null;

    // 0x3 covers a new obj (0x1) and a full invalidate (0x2). If obj is null, objCategory stays
    // null and the text is set from null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (obj != null) {
            // read obj.category
            objCategory = obj.getCategory();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objCategory);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
