/*
 * Binds the views of the add_health_data_fragment layout to typed fields, so callers reach the
 * form's inputs, labels, two spinners and add button without repeated lookups. Either inflate
 * overload inflates the layout and passes the result to bind. bind looks up every required view by
 * id and stops at the first one that is absent, throwing an exception that names it. Otherwise it
 * builds one holder rooted at the layout's ScrollView, whose fields are set once and never change.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class AddHealthDataFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, held as a ScrollView because bind casts the inflated root to that type;
   * getRoot returns it.
   */
  private final ScrollView rootView;

  public final Button btnAdd;

  public final EditText etBloodPressure1;

  public final EditText etBloodPressure2;

  public final EditText etExerciseTime;

  public final EditText etHeartRate;

  public final EditText etSleepArousal;

  /**
   * Held as a TextView, unlike the other et fields, which are EditText, so EditText-only methods
   * need a cast through this field.
   */
  public final TextView etSleepTime;

  public final EditText etStepTaken;

  public final TextView labelBloodPressure;

  public final TextView labelBloodPressureCenter;

  public final TextView labelExerciseTime;

  public final TextView labelHeartRate;

  public final TextView labelSleepArousal;

  public final TextView labelSleepTime;

  public final TextView labelStepsTaken;

  public final AppCompatSpinner spinnerHearingStatus;

  public final AppCompatSpinner spinnerVisionStatus;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private AddHealthDataFragmentBinding(ScrollView rootView, Button btnAdd,
      EditText etBloodPressure1, EditText etBloodPressure2, EditText etExerciseTime,
      EditText etHeartRate, EditText etSleepArousal, TextView etSleepTime, EditText etStepTaken,
      TextView labelBloodPressure, TextView labelBloodPressureCenter, TextView labelExerciseTime,
      TextView labelHeartRate, TextView labelSleepArousal, TextView labelSleepTime,
      TextView labelStepsTaken, AppCompatSpinner spinnerHearingStatus,
      AppCompatSpinner spinnerVisionStatus) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etBloodPressure1 = etBloodPressure1;
    this.etBloodPressure2 = etBloodPressure2;
    this.etExerciseTime = etExerciseTime;
    this.etHeartRate = etHeartRate;
    this.etSleepArousal = etSleepArousal;
    this.etSleepTime = etSleepTime;
    this.etStepTaken = etStepTaken;
    this.labelBloodPressure = labelBloodPressure;
    this.labelBloodPressureCenter = labelBloodPressureCenter;
    this.labelExerciseTime = labelExerciseTime;
    this.labelHeartRate = labelHeartRate;
    this.labelSleepArousal = labelSleepArousal;
    this.labelSleepTime = labelSleepTime;
    this.labelStepsTaken = labelStepsTaken;
    this.spinnerHearingStatus = spinnerHearingStatus;
    this.spinnerVisionStatus = spinnerVisionStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AddHealthDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout parameters for the root, while attaching is
   * done separately; a true attachToParent with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static AddHealthDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.add_health_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; findViewById searches rootView and its descendants.
   */
  @NonNull
  public static AddHealthDataFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left, id still
    // holds the id of the missing view.
    int id;
    // Lookups run in field order, and the first absent view ends the block: if btnAdd exists but
    // etBloodPressure1 does not, id is R.id.etBloodPressure1 when the throw is reached.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etBloodPressure1;
      EditText etBloodPressure1 = rootView.findViewById(id);
      if (etBloodPressure1 == null) {
        break missingId;
      }

      id = R.id.etBloodPressure2;
      EditText etBloodPressure2 = rootView.findViewById(id);
      if (etBloodPressure2 == null) {
        break missingId;
      }

      id = R.id.etExerciseTime;
      EditText etExerciseTime = rootView.findViewById(id);
      if (etExerciseTime == null) {
        break missingId;
      }

      id = R.id.etHeartRate;
      EditText etHeartRate = rootView.findViewById(id);
      if (etHeartRate == null) {
        break missingId;
      }

      id = R.id.etSleepArousal;
      EditText etSleepArousal = rootView.findViewById(id);
      if (etSleepArousal == null) {
        break missingId;
      }

      id = R.id.etSleepTime;
      TextView etSleepTime = rootView.findViewById(id);
      if (etSleepTime == null) {
        break missingId;
      }

      id = R.id.etStepTaken;
      EditText etStepTaken = rootView.findViewById(id);
      if (etStepTaken == null) {
        break missingId;
      }

      id = R.id.labelBloodPressure;
      TextView labelBloodPressure = rootView.findViewById(id);
      if (labelBloodPressure == null) {
        break missingId;
      }

      id = R.id.labelBloodPressureCenter;
      TextView labelBloodPressureCenter = rootView.findViewById(id);
      if (labelBloodPressureCenter == null) {
        break missingId;
      }

      id = R.id.labelExerciseTime;
      TextView labelExerciseTime = rootView.findViewById(id);
      if (labelExerciseTime == null) {
        break missingId;
      }

      id = R.id.labelHeartRate;
      TextView labelHeartRate = rootView.findViewById(id);
      if (labelHeartRate == null) {
        break missingId;
      }

      id = R.id.labelSleepArousal;
      TextView labelSleepArousal = rootView.findViewById(id);
      if (labelSleepArousal == null) {
        break missingId;
      }

      id = R.id.labelSleepTime;
      TextView labelSleepTime = rootView.findViewById(id);
      if (labelSleepTime == null) {
        break missingId;
      }

      id = R.id.labelStepsTaken;
      TextView labelStepsTaken = rootView.findViewById(id);
      if (labelStepsTaken == null) {
        break missingId;
      }

      id = R.id.spinnerHearingStatus;
      AppCompatSpinner spinnerHearingStatus = rootView.findViewById(id);
      if (spinnerHearingStatus == null) {
        break missingId;
      }

      id = R.id.spinnerVisionStatus;
      AppCompatSpinner spinnerVisionStatus = rootView.findViewById(id);
      if (spinnerVisionStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // view was found.
      return new AddHealthDataFragmentBinding((ScrollView) rootView, btnAdd, etBloodPressure1,
          etBloodPressure2, etExerciseTime, etHeartRate, etSleepArousal, etSleepTime, etStepTaken,
          labelBloodPressure, labelBloodPressureCenter, labelExerciseTime, labelHeartRate,
          labelSleepArousal, labelSleepTime, labelStepsTaken, spinnerHearingStatus,
          spinnerVisionStatus);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
