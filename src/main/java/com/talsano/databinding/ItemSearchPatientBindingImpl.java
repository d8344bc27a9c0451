/*
 * Binds a patient list row: a TextView shows the patient's first and last name, and an
 * AppCompatButton passes clicks to an AdapterOnClick handler together with the current patient.
 * setObj and setClick store a value, set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * were set. A click never needs a rebind: the button's single listener reads mObj and mClick when
 * it is pressed, so a handler set after binding is still used.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

        public class ItemSearchPatientBindingImpl extends ItemSearchPatientBinding implements com.talsano.generated.callback.OnClickListener.Listener {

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
            // listeners
            private final android.view.View.OnClickListener mCallback1;

            public ItemSearchPatientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // The 3 sizes the bindings array: index 0 is the root RelativeLayout, 1 the name
                // TextView and 2 the button, matching the casts in the private constructor.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
            }
            private ItemSearchPatientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0
                        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                        );
        this.btnAddNewPatient.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talsano.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags; 0x4 is the full-refresh bit and falls
                // inside both masks tested in executeBindings, so a full pass redoes the text and
                // attaches the listener.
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
        if (com.talsano.BR.obj == variableId) {
            setObj((com.talsano.models.PatientDataClass) variable);
        }
        else if (com.talsano.BR.click == variableId) {
            setClick((com.talsano.myData.interfaces.AdapterOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.talsano.models.PatientDataClass Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talsano.BR.obj);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.talsano.myData.interfaces.AdapterOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talsano.BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs while the
            // views update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsano.models.PatientDataClass obj = mObj;
        java.lang.String javaLangStringObjFirstNameObjLastName = null;
        com.talsano.myData.interfaces.AdapterOnClick click = mClick;

        // Mask 0x5 is obj (0x1) plus full refresh (0x4); a change to click alone (0x2) leaves the
        // name untouched because the text does not use it. For firstName "Ana" and lastName "Ruiz"
        // the text becomes "Ana Ruiz".
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String objLastName = null;

                if (obj != null) {
                    // read obj.firstName
                    javaLangStringObjFirstNameObjLastName = obj.getFirstName();
                    // read obj.lastName
                    objLastName = obj.getLastName();
                }

                // read (obj.firstName) + (" ")
                javaLangStringObjFirstNameObjLastName = (javaLangStringObjFirstNameObjLastName) + (" ");

                // read (obj.firstName) + (" ") + (obj.lastName)
                javaLangStringObjFirstNameObjLastName = (javaLangStringObjFirstNameObjLastName) + (objLastName);
        }
        // The listener is attached only on a full refresh and never replaced, because it looks up
        // mClick at press time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAddNewPatient.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringObjFirstNameObjLastName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talsano.models.PatientDataClass obj = mObj;
        // Each field is read once into a local, so the null check and the call use the same
        // handler even if setClick runs meanwhile; sourceId is not consulted.
        com.talsano.myData.interfaces.AdapterOnClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onViewClick(callbackArg_0, obj);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
