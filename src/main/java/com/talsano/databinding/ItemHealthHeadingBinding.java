/*
 * Declares the binding type for the item_health_heading layout, with a PatientHealthDataModel held
 * as the bindable obj and static factories to create or attach the binding. Overloads lacking a
 * component argument supply DataBindingUtil.getDefaultComponent(). They delegate to deprecated
 * versions that inflate or bind against R.layout.item_health_heading. The subclass decides what
 * setObj does.
 */
package com.talsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.PatientHealthDataModel;

public abstract class ItemHealthHeadingBinding extends ViewDataBinding {
    @NonNull
    @Bindable
    protected PatientHealthDataModel mObj;

    /**
     * Forwards the local field count to ViewDataBinding unchanged; this type exposes no view
     * fields.
     */
    protected ItemHealthHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract, so the concrete binding decides how, or whether, a new model reaches the views.
     */
    public abstract void setObj(@Nullable PatientHealthDataModel Obj);

    @Nullable
    public PatientHealthDataModel getObj() {
        return mObj;
    }

    @NonNull
    public static ItemHealthHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result has this type because inflateInternal is given R.layout.item_health_heading, which this
        // type binds.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_health_heading, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHealthHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument inflate, which uses no parent and attachToRoot false,
        // leaving the root unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_health_heading, null, false, component);
    }
    @NonNull
    public static ItemHealthHeadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthHeadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from R.layout.item_health_heading, since the result is
        // cast to this type.
        return (ItemHealthHeadingBinding)bind(component, view, R.layout.item_health_heading);
    }
}
