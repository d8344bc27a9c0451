/*
 * Binds the story recall row: the answer of a StoryRecallOptions goes into a CustomTextView, and
 * tapping that same text view hands the view and the current options object to an AdapterOnClick
 * handler. Setters store a value, mark a dirty bit under the lock and request a rebind.
 * executeBindings consumes the bits and refreshes only the affected views. One listener, created
 * in the constructor, serves all taps and reads the fields when tapped.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsano.generated.callback.OnClickListener;

public class ItemStoryRecallBindingImpl extends ItemStoryRecallBinding implements OnClickListener.Listener {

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
  private final View.OnClickListener mCallback3;

  public ItemStoryRecallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the number of mapped views: index 0 is the root RelativeLayout and index 1 the text
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemStoryRecallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.talsano.ui.customViewsAndWidgets.CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only the 0x4 full-refresh bit is set; it lies inside both the 0x5 text mask and the
            // 0x4 listener mask, so the first pass sets both.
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
        setObj((com.talsano.models.StoryRecallOptions) variable);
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
  public void setObj(@Nullable com.talsano.models.StoryRecallOptions Obj) {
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
      // Zeroing inside the same lock means a setter running during binding leaves its bit for the
      // next pass.
      mDirtyFlags = 0;
    }
    com.talsano.models.StoryRecallOptions obj = mObj;
    java.lang.String objAnswer = null;
    com.talsano.myData.interfaces.AdapterOnClick click = mClick;

    // Runs for obj (0x1) or a full refresh (0x4); click alone (0x2) changes nothing on screen.
    // With obj null, objAnswer stays null and that is what setText receives.
    if ((dirtyFlags & 0x5L) != 0) {



      if (obj != null) {
        // read obj.answer
        objAnswer = obj.getAnswer();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objAnswer);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener goes on the text view itself, and only on a full refresh, because it resolves
      // the handler at tap time.
      this.mboundView1.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.talsano.models.StoryRecallOptions obj = mObj;
    // Locals pin the values read at tap time, so the null check and the call see the same handler.
    com.talsano.myData.interfaces.AdapterOnClick click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;



    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {


      // obj may be null here; without a handler the tap is ignored.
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
