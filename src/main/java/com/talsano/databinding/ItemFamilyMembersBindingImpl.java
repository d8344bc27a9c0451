/*
 * Binds a PatientFamilyDataModel to a row of two TextViews, putting the family person's name in
 * one and the relationship in the other. setObj stores the model, sets bit 0x1 of mDirtyFlags and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the object's lock. If either bit was set, it reads both getters and writes both
 * strings to the views.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFamilyMembersBindingImpl extends ItemFamilyMembersBinding {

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
    private final android.widget.TextView familyPersonNameView;
    @NonNull
    private final android.widget.TextView relationShipView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemFamilyMembersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of tagged views collected into the array, indices 0 to 2. Both nulls
        // mean there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFamilyMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at index 0 goes to the parent constructor, along with a local
        // field count of 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutHeading.setTag(null);
        this.familyPersonNameView = (android.widget.TextView) bindings[1];
        this.familyPersonNameView.setTag(null);
        this.relationShipView = (android.widget.TextView) bindings[2];
        this.relationShipView.setTag(null);
        // Registers this binding on the root view. invalidateAll then makes the first pass write
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.obj is accepted and any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (com.talsano.BR.obj == variableId) {
            setObj((com.talsano.models.PatientFamilyDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.talsano.models.PatientFamilyDataModel Obj) {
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
        synchronized(this) {
            // The flags are copied and zeroed inside the same lock setObj uses. A set made during
            // this pass therefore leaves its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objRelationShip = null;
        java.lang.String objFamilyPersonName = null;
        com.talsano.models.PatientFamilyDataModel obj = mObj;

        // The mask 0x3 covers obj (0x1) and invalidate-all (0x2). For example, invalidateAll then
        // setObj gives 0x3, and 0x3 & 0x3 is nonzero, so the views are rewritten. A null obj
        // leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (obj != null) {
                    // read obj.relationShip
                    objRelationShip = obj.getRelationShip();
                    // read obj.familyPersonName
                    objFamilyPersonName = obj.getFamilyPersonName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.familyPersonNameView, objFamilyPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relationShipView, objRelationShip);
        }
    }
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
