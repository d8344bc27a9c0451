/*
 * Fills a row of nine TextViews from a PatientHealthDataModel: progress date, steps, exercise
 * time, sleep time, sleep arousal, blood pressure, heart rate, hearing status and vision status.
 * setObj stores the model, sets bit 0x1 of mDirtyFlags and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears those flags under the object's lock. When either
 * bit is set, it reads ten getters, joins systolic and diastolic into one blood pressure string,
 * and writes all nine views.
 */
package com.talsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHealthDataBindingImpl extends ItemHealthDataBinding {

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
    private final android.widget.LinearLayout layoutData;
    @NonNull
    private final android.widget.TextView bloodPressureView;
    @NonNull
    private final android.widget.TextView exerciseTimeView;
    @NonNull
    private final android.widget.TextView heartRateView;
    @NonNull
    private final android.widget.TextView hearingStatusView;
    @NonNull
    private final android.widget.TextView progressDateView;
    @NonNull
    private final android.widget.TextView sleepArousalView;
    @NonNull
    private final android.widget.TextView sleepTimeView;
    @NonNull
    private final android.widget.TextView stepsTakenView;
    @NonNull
    private final android.widget.TextView visionStatusView;

    /**
     * Every bit is set at the start, so the binding reports pending work until the first pass. The
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemHealthDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of tagged views, indices 0 to 9: the root LinearLayout at 0 and the
        // nine TextViews at 1 through 9, as assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHealthDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Each view is read from its binding index, and its tag is cleared because that tag only
        // served to find the view during mapping.
        this.layoutData = (android.widget.LinearLayout) bindings[0];
        this.layoutData.setTag(null);
        this.progressDateView = (android.widget.TextView) bindings[1];
        this.progressDateView.setTag(null);
        this.stepsTakenView = (android.widget.TextView) bindings[2];
        this.stepsTakenView.setTag(null);
        this.exerciseTimeView = (android.widget.TextView) bindings[3];
        this.exerciseTimeView.setTag(null);
        this.sleepTimeView = (android.widget.TextView) bindings[4];
        this.sleepTimeView.setTag(null);
        this.sleepArousalView = (android.widget.TextView) bindings[5];
        this.sleepArousalView.setTag(null);
        this.bloodPressureView = (android.widget.TextView) bindings[6];
        this.bloodPressureView.setTag(null);
        this.heartRateView = (android.widget.TextView) bindings[7];
        this.heartRateView.setTag(null);
        this.hearingStatusView = (android.widget.TextView) bindings[8];
        this.hearingStatusView.setTag(null);
        this.visionStatusView = (android.widget.TextView) bindings[9];
        this.visionStatusView.setTag(null);
        // Registers this binding on the root view. invalidateAll comes after all view fields are
        // assigned, so the pass it requests finds them set.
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
        if (com.talsano.BR.obj == variableId) {
            // Only BR.obj is accepted and other ids return false. A value that is not a
            // PatientHealthDataModel throws ClassCastException at this cast.
            setObj((com.talsano.models.PatientHealthDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.talsano.models.PatientHealthDataModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable obj property are told first, then a rebind is requested so the
        // new model reaches the views.
        notifyPropertyChanged(com.talsano.BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 local fields, so there
        // is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the same lock setObj uses, so a set made during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objProgressDate = null;
        java.lang.String objStepsTaken = null;
        java.lang.String objSleepArousal = null;
        java.lang.String objBloodPressure = null;
        java.lang.String objHeartRate = null;
        java.lang.String objHearingStatusId = null;
        java.lang.String objVisionStatusId = null;
        com.talsano.models.PatientHealthDataModel obj = mObj;
        java.lang.String objSystolic = null;
        java.lang.String objSleepTime = null;
        java.lang.String objExerciseTime = null;
        java.lang.String objDiastolic = null;

        // Either bit triggers a full read. For example, setObj alone gives 0x1, and 0x1 & 0x3 =
        // 0x1, which is nonzero. All ten values are refreshed together rather than field by field.
        if ((dirtyFlags & 0x3L) != 0) {



                // When obj is null, every getter result stays null and the view setters below
                // receive null.
                if (obj != null) {
                    // read obj.progressDate
                    objProgressDate = obj.getProgressDate();
                    // read obj.systolic
                    objSystolic = obj.getSystolic();
                    // read obj.exerciseTime
                    objExerciseTime = obj.getExerciseTime();
                    // read obj.sleepArousal
                    objSleepArousal = obj.getSleepArousal();
                    // read obj.heartRate
                    objHeartRate = obj.getHeartRate();
                    // read obj.hearingStatusId
                    objHearingStatusId = obj.getHearingStatusId();
                    // read obj.visionStatusId
                    objVisionStatusId = obj.getVisionStatusId();
                    // read obj.stepsTaken
                    objStepsTaken = obj.getStepsTaken();
                    // read obj.diastolic
                    objDiastolic = obj.getDiastolic();
                    // read obj.sleepTime
                    objSleepTime = obj.getSleepTime();
                }


                    // read obj.systolic + "/"
                    objBloodPressure = (objSystolic) + ("/");
                    // read obj.systolic + "/" + obj.diastolic
                    objBloodPressure = objBloodPressure + (objDiastolic);
        }
        // Uses the same mask as the read step, so the views are written exactly when their values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Progress date and sleep time are passed to com.talsano.models.BindingAdapter
            // instead of plain setText; the other seven values are set as they come.
            com.talsano.models.BindingAdapter.setProgressDate(this.progressDateView, objProgressDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepsTakenView, objStepsTaken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseTimeView, objExerciseTime);
            com.talsano.models.BindingAdapter.setSleepTime(this.sleepTimeView, objSleepTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleepArousalView, objSleepArousal);
            // Systolic and diastolic were joined with "/", so "120" and "80" give "120/80". With a
            // null obj both parts are null, and Java concatenation yields "null/null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPressureView, objBloodPressure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartRateView, objHeartRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hearingStatusView, objHearingStatusId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visionStatusView, objVisionStatusId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
