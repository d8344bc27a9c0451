/*
 * Implements the color-screen item binding by keeping a dirty-flag word under the object's lock
 * and redrawing its one TextView from the bound ColorScreenOption. setObj or invalidateAll raises
 * a flag and asks for a rebind. executeBindings later snapshots and clears the flags, then pushes
 * the option's text and border onto the TextView. No observable fields are tracked, so changes
 * inside the option appear only after setObj or invalidateAll is called again.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemColorScreenBindingImpl extends ItemColorScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: mapBindings has no included layouts to map and no extra ID-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemColorScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 is the
        // TextView that shows the option.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemColorScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from that view
        // later. invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. Its bit 0x2 falls inside the 0x3 mask checked in
                // executeBindings, so a full invalidation redraws the text and border even when
                // obj never changed.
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
        // Returns false for any other variable ID, so callers know the value was not consumed. A
        // value of the wrong type for obj fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 3 is the generated variable ID of "obj"
        if (com.talsano.BR.obj == variableId) {
            setObj((com.talsano.models.ColorScreenOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.talsano.models.ColorScreenOption Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Flag 0 marks obj as changed. notifyPropertyChanged then tells listeners before the
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talsano.BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setObj that arrives while bindings run sets
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsano.models.ColorScreenOption obj = mObj;
        java.lang.String objText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null obj leaves objText null, so the TextView gets null text and the border
                // adapter receives null.
                if (obj != null) {
                    // read obj.text
                    objText = obj.getText();
                }
        }
        // Example: after setObj the flags are 0x1, and 0x1 & 0x3 = 1, so both setters run. With
        // flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objText);
            com.talsano.models.BindingAdapter.setDynamicBorder(this.mboundView1, obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
