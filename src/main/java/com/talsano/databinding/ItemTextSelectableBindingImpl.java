/*
 * Shows a QuestionRecyclerViewModel's name in a CustomTextView and paints the view's background
 * green when the model reports selected, grey otherwise. setObj stores the model, sets bit 0x1
 * under the lock and requests a rebind. executeBindings takes and clears the flags, reads the name
 * and selection once, resolves the colour against the text view, and applies both text and
 * background together.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;

public class ItemTextSelectableBindingImpl extends ItemTextSelectableBinding {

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

  public ItemTextSelectableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: the root RelativeLayout at index 0 and the text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTextSelectableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.talsano.ui.customViewsAndWidgets.CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-refresh bit here, inside the 0x3 mask, so the first pass applies the
            // text and colour.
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
      if (com.talsano.BR.obj == variableId) {
        setObj((com.talsano.models.QuestionRecyclerViewModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setObj(@Nullable com.talsano.models.QuestionRecyclerViewModel Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talsano.BR.obj);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talsano.models.QuestionRecyclerViewModel obj = mObj;
    java.lang.String objName = null;
    int objMSelectedColorGreenColorGrey = 0;
    boolean objMSelected = false;

    if ((dirtyFlags & 0x3L) != 0) {



      // With obj null, objMSelected stays false and objName null, so the row shows no name on a
      // grey background.
      if (obj != null) {
        // read obj.mSelected
        objMSelected = obj.getMSelected();
        // read obj.name
        objName = obj.getName();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(objMSelected) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


      // read obj.mSelected ? @color/color_green : @color/color_grey
      objMSelectedColorGreenColorGrey = ((objMSelected) ? (getColorFromResource(mboundView1, R.color.color_green)) : (getColorFromResource(mboundView1, R.color.color_grey)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objName);
      // The colour int is wrapped in a drawable by Converters.convertColorToDrawable, because
      // setBackground takes a Drawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(objMSelectedColorGreenColorGrey));
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields of the model are observed, so a change to its selection appears only after setObj
    // or invalidateAll requests another pass.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
