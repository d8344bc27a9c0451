/*
 * Binds a FilteredTherapyModel to item_therapy_data and, unlike the other rows, listens to it
 * through local slot 0. When the model reports a change to itself or to layoutVisibility, a dirty
 * bit is set and a rebind follows. executeBindings reads subCategory only for a new obj or a full
 * invalidate. It reads layoutVisibility on any pending bit, unboxes it with null as 0, and passes
 * that number to both the arrow TextView and recyclerViewLevels.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a therapy subcategory with an arrow, and its levels below it. obj is observed: when its
 * layoutVisibility is replaced, the arrow turns and the levels slide open or shut.
 */
public class ItemTherapyDataBindingImpl extends ItemTherapyDataBinding {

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
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemTherapyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots in this order: the root LinearLayout, the title TextView and the RecyclerView of
    // levels.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTherapyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0, which setObj registers for the model.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Clears the tag that marked each view for mapBindings, now that the views are held in fields.
    this.recyclerViewLevels.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the full-invalidate bit; it passes both the 0x7 and 0x5 tests. It replaces
            // the all-ones starting value of mDirtyFlags.
            mDirtyFlags = 0x4L;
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
      // Any other id returns false, and a value that is not a FilteredTherapyModel fails the cast.
      if (com.talsano.BR.obj == variableId) {
        setObj((com.talsano.models.FilteredTherapyModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setObj(@Nullable com.talsano.models.FilteredTherapyModel Obj) {
    // Done before the assignment: it moves slot 0's listener from the previous model to this one,
    // and a null Obj leaves the slot unregistered.
    updateRegistration(0, Obj);
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talsano.BR.obj);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; other ids fall through to false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeObj((com.talsano.models.FilteredTherapyModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeObj(com.talsano.models.FilteredTherapyModel Obj, int fieldId) {
    // BR._all means the whole model changed; it sets the same bit as a new obj, so the title is
    // rebound too.
    if (fieldId == com.talsano.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == com.talsano.BR.layoutVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Any other property of the model returns false and schedules nothing.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talsano.models.FilteredTherapyModel obj = mObj;
    java.lang.String objSubCategory = null;
    androidx.databinding.ObservableField<java.lang.Integer> objLayoutVisibility = null;
    java.lang.Integer objLayoutVisibilityGet = null;
    // Stays 0 whenever obj, its layoutVisibility field or that field's value is null, because
    // safeUnbox turns a null Integer into 0.
    int androidxDatabindingViewDataBindingSafeUnboxObjLayoutVisibilityGet = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        // 0x5 is a new obj (0x1) or a full invalidate (0x4); a visibility-only change skips
        // reading the title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (obj != null) {
                // read obj.subCategory
                objSubCategory = obj.getSubCategory();
            }
        }

        // Read on every pending bit, 0x2 included. Only the model is registered, not this
        // ObservableField, so the 0x2 bit comes from the model reporting layoutVisibility.
        if (obj != null) {
            // read obj.layoutVisibility
            objLayoutVisibility = obj.getLayoutVisibility();
        }
        if (objLayoutVisibility != null) {
            // read obj.layoutVisibility.get()
            objLayoutVisibilityGet = objLayoutVisibility.get();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(obj.layoutVisibility.get())
        androidxDatabindingViewDataBindingSafeUnboxObjLayoutVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(objLayoutVisibilityGet);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: dirty bits 0x2 pass this test but fail 0x5. The arrow and the list get the new
        // number and the title keeps its text; a null obj sends 0 to both.
        com.talsano.models.BindingAdapter.setDrawAble(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxObjLayoutVisibilityGet);
        com.talsano.models.BindingAdapter.setVisibilityWithAnimation(this.recyclerViewLevels, androidxDatabindingViewDataBindingSafeUnboxObjLayoutVisibilityGet);
    }
    // Setting the text only for 0x1 or 0x4 avoids rewriting the title on every visibility change.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objSubCategory);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): obj.layoutVisibility
      flag 2 (0x4L): null
  flag mapping end*/
}
