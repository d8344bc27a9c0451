/*
 * Writes a SetPatientTreatmentSummaryNote into a note row, with the test date and the summary note
 * each going to a TextView inside a LinearLayout. setObj records the model, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the
 * flags out under the lock. If either bit is set, it reads both getters and sets both texts
 * together.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNotesBindingImpl extends ItemNotesBinding {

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
    private final android.widget.LinearLayout layoutNote;
    @NonNull
    private final android.widget.TextView summaryNoteView;
    @NonNull
    private final android.widget.TextView testDateView;

    /**
     * Begins with every bit set, so work is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ItemNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: the root at 0, the test date at 1 and the summary note at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.layoutNote = (android.widget.LinearLayout) bindings[0];
        this.layoutNote.setTag(null);
        // Index 2 is assigned before index 1 here. The order does not matter, because each view is
        // read from its own slot.
        this.summaryNoteView = (android.widget.TextView) bindings[2];
        this.summaryNoteView.setTag(null);
        this.testDateView = (android.widget.TextView) bindings[1];
        this.testDateView.setTag(null);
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
        // Other variable ids give false. A value that is not a SetPatientTreatmentSummaryNote
        // fails this cast.
        if (com.talsano.BR.obj == variableId) {
            setObj((com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote Obj) {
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
            dirtyFlags = mDirtyFlags;
            // Zeroed while holding the lock so a concurrent setObj is not lost; its bit survives
            // for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String objTestDate = null;
        java.lang.String objSummaryNote = null;
        com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote obj = mObj;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the views are written. They get null text if no model has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (obj != null) {
                    // read obj.testDate
                    objTestDate = obj.getTestDate();
                    // read obj.summaryNote
                    objSummaryNote = obj.getSummaryNote();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryNoteView, objSummaryNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testDateView, objTestDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
