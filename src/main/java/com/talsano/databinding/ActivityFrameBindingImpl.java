/*
 * Binds activity_frame, which only needs its views found. The public constructor lets mapBindings
 * walk the view tree into a two-slot array, with the root RelativeLayout in slot 0 and the view
 * with R.id.topLayOut in slot 1. The private constructor then wraps slot 1 as a TopLayoutBinding,
 * clears the root's tag and schedules a first pass through invalidateAll. The dirty-flag methods
 * keep the usual ViewDataBinding rebind cycle running, although executeBindings writes to no view.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;

/**
 * Binds activity_frame. It has no variables; the included top bar is found by its id and bound
 * as a TopLayoutBinding.
 */
public class ActivityFrameBindingImpl extends ActivityFrameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps R.id.topLayOut to index 1, so mapBindings stores that view in slot 1 and leaves slot 0
    // for the root.
    sViewsWithIds.put(R.id.topLayOut, 1);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the length of the bindings array: the root and the top bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (bindings[1] != null) ? com.talsano.databinding.TopLayoutBinding.bind((View) bindings[1]) : null
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // mapBindings found this view by its tag; the tag is cleared once the view is held in a field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag and stands for a full rebind, since the layout has no variables
            // with flags of their own.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means executeBindings has not run since the last invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags under the lock lets a change made during binding set them
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
