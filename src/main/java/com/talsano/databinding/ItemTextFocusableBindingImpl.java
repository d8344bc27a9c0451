/*
 * Shows a String in a CustomTextView and reports taps on that view to an AdapterOnClick handler,
 * passing the view and the current string. setObj and setClick store a value, set a bit in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits,
 * rewrites the text for obj or a full refresh, and attaches the single tap listener only on a full
 * refresh. The listener reads mObj and mClick at tap time.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsano.generated.callback.OnClickListener;

public class ItemTextFocusableBindingImpl extends ItemTextFocusableBinding implements OnClickListener.Listener {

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
  private final com.talsano.ui.customViewsAndWidgets.CustomTextView mboundView1;

  // listeners
  private final View.OnClickListener mCallback2;

  public ItemTextFocusableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: the root RelativeLayout at index 0 and the text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTextFocusableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.talsano.ui.customViewsAndWidgets.CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The 0x4 full-refresh bit alone matches both masks in executeBindings, so the first
            // pass sets the listener and the text.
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
        setObj((java.lang.String) variable);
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
  public void setObj(@Nullable java.lang.String Obj) {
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the same lock keeps bits set by a concurrent setter for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String obj = mObj;
    com.talsano.myData.interfaces.AdapterOnClick click = mClick;

    // Attached once; later setClick calls need no rebind, because the handler is looked up per
    // tap.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback2);
    }
    // Mask 0x5 is obj (0x1) plus full refresh (0x4); a change to click alone (0x2) leaves the text
    // as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, obj);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    java.lang.String obj = mObj;
    // Locals hold the values read at tap time, so the null check and the call agree on one
    // handler.
    com.talsano.myData.interfaces.AdapterOnClick click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;



    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {


      // obj may be null; with no handler the tap does nothing.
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
