/*
 * Concrete binding that fills two text views from the Orientation held in the obj variable.
 * setVariable routes obj to setObj, which stores it, sets flag 0x1 and requests a rebind. When the
 * framework later runs executeBindings, it copies and clears the flags under the lock. If the obj
 * flag or the full-rebind flag 0x2 is set, it reads testData, correctAnswers and totalQuestions
 * and writes the text of both views.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows one Orientation test: its date and the number of correct answers out of the questions
 * asked.
 */
public class ItemOrientationBindingImpl extends ItemOrientationBinding {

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
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemOrientationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots: the root in 0 and the two text views in 1 and 2; with no id map,
    // mapBindings finds them by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemOrientationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    // layoutHeading is the root from slot 0, stored by the superclass constructor, so its tag is
    // cleared through that field.
    this.layoutHeading.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-rebind flag; it does not overlap obj's 0x1, and both fall under the
            // 0x3 mask that executeBindings tests.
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
      // Only BR.obj is accepted, and any other id returns false; a value that is not an
      // Orientation fails the cast with ClassCastException.
      if (com.talsano.BR.obj == variableId) {
        setObj((com.talsano.models.Orientation) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setObj(@Nullable com.talsano.models.Orientation Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the @Bindable obj property, then requestRebind schedules
    // executeBindings instead of running it now.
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
      mDirtyFlags = 0;
    }
    com.talsano.models.Orientation obj = mObj;
    java.lang.String objTestData = null;
    java.lang.String objCorrectAnswersObjTotalQuestions = null;

    // 0x3 covers both flags, so the text is recomputed after a new obj and after invalidateAll
    // alike.
    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.Integer objCorrectAnswers = null;
        java.lang.Integer objTotalQuestions = null;

        // When obj is null, all three values stay null.
        if (obj != null) {
            // read obj.testData
            objTestData = obj.getTestData();
            // read obj.correctAnswers
            objCorrectAnswers = obj.getCorrectAnswers();
            // read obj.totalQuestions
            objTotalQuestions = obj.getTotalQuestions();
        }

        // read (obj.correctAnswers) + ("/") + (obj.totalQuestions)
        objCorrectAnswersObjTotalQuestions = ((objCorrectAnswers) + ("/")) + (objTotalQuestions);
    }
    // The count text comes from Java string concatenation: 7 and 10 give "7/10", and a null obj
    // prints as "null/null".
    if ((dirtyFlags & 0x3L) != 0) {
        // TextViewBindingAdapter.setText returns without touching the view when the new text
        // matches the current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objTestData);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objCorrectAnswersObjTotalQuestions);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
