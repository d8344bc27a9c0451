/*
 * Implements the score form binding. It maps the inflated layout's views into fields, holds the
 * ComprehensiveDataModel variable, and copies the model's eight integer scores into the eight
 * EditTexts. A dirty mask records what changed: bit 0x1 when setObj runs, bit 0x2 on
 * invalidateAll. Setters mark a bit and request a rebind; executeBindings later takes and clears
 * the mask under a lock. It pushes values through BindingAdapter.setComprehensiveData when either
 * bit is set. The model is read once per pass and never observed, so changes inside it show only
 * after setObj or invalidateAll.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;

public class FragmentComprehensiveScoreBindingImpl extends FragmentComprehensiveScoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnAdd, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentComprehensiveScoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and fills a 10-slot array: slot 0 is the root, slots
    // 1 to 8 the EditTexts, slot 9 the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentComprehensiveScoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order does not follow field order. For example, etMocaPre is slot 1, etMocaDischarge
    // slot 2 and etEssDischarge slot 8. The 0 means no observable fields.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[9]
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[1]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[3]
      );
    // Clears the tags that mapBindings used to locate these views.
    this.etEssDischarge.setTag(null);
    this.etEssPre.setTag(null);
    this.etGadDischarge.setTag(null);
    this.etGadPre.setTag(null);
    this.etMocaDischarge.setTag(null);
    this.etMocaPre.setTag(null);
    this.etPhqDischarge.setTag(null);
    this.etPhqPre.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass so the fields reflect the current model, which is initially null, before
    // anything is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops a pending 0x1 bit, but the 0x3 mask in executeBindings
        // treats either bit alike.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The field starts at all ones, so this reports true until the first executeBindings
        // clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the obj variable is accepted. Any other ID returns false and leaves the binding
    // unchanged, and a value of the wrong type throws ClassCastException.
    if (com.talsano.BR.obj == variableId) {
      setObj((com.talsano.models.ComprehensiveDataModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable com.talsano.models.ComprehensiveDataModel Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property-change listeners are told before the rebind is scheduled; the views themselves
    // update only when executeBindings runs.
    notifyPropertyChanged(com.talsano.BR.obj);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock. A setObj arriving during a pass
      // therefore sets a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talsano.models.ComprehensiveDataModel obj = mObj;
    java.lang.Integer objPreMoCA = null;
    java.lang.Integer objPrePHQ9 = null;
    java.lang.Integer objDischargeGAD7 = null;
    java.lang.Integer objPreGAD7 = null;
    java.lang.Integer objPreEpworth = null;
    java.lang.Integer objDischargeEpworth = null;
    java.lang.Integer objDischargePHQ9 = null;
    java.lang.Integer objDischargeMoCA = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null obj, every score stays null, and null is what the adapter receives
                // for all eight fields.
                if (obj != null) {
                    // read obj.preMoCA
                    objPreMoCA = obj.getPreMoCA();
                    // read obj.prePHQ9
                    objPrePHQ9 = obj.getPrePHQ9();
                    // read obj.preGAD7
                    objPreGAD7 = obj.getPreGAD7();
                    // read obj.preEpworth
                    objPreEpworth = obj.getPreEpworth();
                    // read obj.dischargeGAD7
                    objDischargeGAD7 = obj.getDischargeGAD7();
                    // read obj.dischargePHQ9
                    objDischargePHQ9 = obj.getDischargePHQ9();
                    // read obj.dischargeMoCA
                    objDischargeMoCA = obj.getDischargeMoCA();
                    // read obj.dischargeEpworth
                    objDischargeEpworth = obj.getDischargeEpworth();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each field gets its matching getter: Ess takes the Epworth values, Gad the GAD7 values,
      // Moca the MoCA values and Phq the PHQ9 values, pre or discharge as named.
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etEssDischarge, objDischargeEpworth);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etEssPre, objPreEpworth);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etGadDischarge, objDischargeGAD7);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etGadPre, objPreGAD7);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etMocaDischarge, objDischargeMoCA);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etMocaPre, objPreMoCA);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etPhqDischarge, objDischargePHQ9);
      com.talsano.models.BindingAdapter.setComprehensiveData(this.etPhqPre, objPrePHQ9);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
    flag mapping end*/
}
