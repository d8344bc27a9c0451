/*
 * Declares the binding type for the item_notes layout, carrying a SetPatientTreatmentSummaryNote
 * as the bindable obj. Its static inflate and bind overloads either take a component or fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. They end in ViewDataBinding calls that use
 * R.layout.item_notes. The concrete subclass implements setObj and the view updates.
 */
package com.talsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote;

public abstract class ItemNotesBinding extends ViewDataBinding {
    @NonNull
    @Bindable
    protected SetPatientTreatmentSummaryNote mObj;

    /**
     * Passes the local field count through to ViewDataBinding; no view fields are declared here.
     */
    protected ItemNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setObj(@Nullable SetPatientTreatmentSummaryNote Obj);

    @Nullable
    public SetPatientTreatmentSummaryNote getObj() {
        return mObj;
    }

    @NonNull
    public static ItemNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result has this type because inflateInternal is given R.layout.item_notes, which this type
        // binds.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_notes, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNotesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and, through the overload below, no parent view, so the
        // caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_notes, null, false, component);
    }
    @NonNull
    public static ItemNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is correct only for a view inflated from R.layout.item_notes.
        return (ItemNotesBinding)bind(component, view, R.layout.item_notes);
    }
}
