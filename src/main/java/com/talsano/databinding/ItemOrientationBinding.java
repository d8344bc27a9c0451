/*
 * Declares the binding type for the item_orientation layout, holding an Orientation model as the
 * bindable obj and exposing the heading LinearLayout as a public final field. The constructor
 * receives that layout from the concrete binding. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and defer to ViewDataBinding
 * with R.layout.item_orientation.
 */
package com.talsano.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.Orientation;

public abstract class ItemOrientationBinding extends ViewDataBinding {
    @NonNull
    @Bindable
    protected Orientation mObj;
    /**
     * Set once in the constructor and never reassigned, so callers can keep using it for the
     * binding's lifetime.
     */
    @NonNull
    public final LinearLayout layoutHeading;

    protected ItemOrientationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutHeading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeading = layoutHeading;
    }
    /**
     * The concrete binding decides how a new Orientation reaches the views.
     */
    public abstract void setObj(@Nullable Orientation Obj);

    @Nullable
    public Orientation getObj() {
        return mObj;
    }

    @NonNull
    public static ItemOrientationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrientationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result has this type because inflateInternal is given R.layout.item_orientation, which this
        // type binds.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_orientation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrientationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes through the two-argument inflate, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrientationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_orientation, null, false, component);
    }
    @NonNull
    public static ItemOrientationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrientationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast yields a binding of this type only for a view inflated from
        // R.layout.item_orientation.
        return (ItemOrientationBinding)bind(component, view, R.layout.item_orientation);
    }
}
