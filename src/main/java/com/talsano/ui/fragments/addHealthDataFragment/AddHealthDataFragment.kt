/*
 * Collects one day's health readings for a patient, checks them, saves them and then leaves the
 * screen. When the activity is created, the view model loads the hearing and vision lookup lists
 * and the patient is read from the arguments. The spinners are then filled and the listeners are
 * attached. The sleep time can only be entered through a 24-hour time picker. Tapping add runs the
 * checks in order, then builds a health data model, inserts it, shows an alert and pops the back
 * stack.
 */
package com.talsano.ui.fragments.addHealthDataFragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.AddHealthDataFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientHealthDataModel
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.Utilities
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddHealthDataFragment : BaseFragment() {

    private lateinit var mBinding: AddHealthDataFragmentBinding
    private lateinit var viewModel: AddHealthDataViewModel


    companion object {
        fun newInstance(): AddHealthDataFragment {
            return AddHealthDataFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AddHealthDataFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This view model is scoped to the fragment. getHearingAndVision must run before
        // setDataToSpinner, because the adapters wrap the spinner lists that it fills.
        viewModel = ViewModelProvider(this).get(AddHealthDataViewModel::class.java)
        viewModel.getHearingAndVision()
        getDataFromBundle()
        setDataToSpinner()
        setListeners()

        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this, getString(R.string.add_health))


    }

    private fun openTimerDialog() {
        // The dialog opens at the current time. The listener replaces only the hour and minute, so
        // the date part stays today.
        val c = Calendar.getInstance()
        val timeSetListener: TimePickerDialog.OnTimeSetListener = TimePickerDialog.OnTimeSetListener {timePicker, hour, minute ->
            c.set(Calendar.HOUR_OF_DAY, hour)
            c.set(Calendar.MINUTE, minute)
            // The time is formatted in 24-hour form; for example, hour 7 and minute 5 give
            // "07:05".
            val sdf = SimpleDateFormat("HH:mm", Locale.US)
            val currentDateAndTime = sdf.format(c.time)
            mBinding.etSleepTime.setText(currentDateAndTime)



        }
        TimePickerDialog(requireContext(),R.style.datepicker, timeSetListener, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], true).show()
    }

    private fun setListeners() {
        mBinding.btnAdd.setOnClickListener {
            validations()

        }
        mBinding.etSleepTime.setOnClickListener {
            openTimerDialog()
        }
    }

    /**
     * The checks stop at the first failure, so only one error or toast appears per tap. The text
     * fields are only checked for being empty, not for format or range.
     */
    private fun validations() {
        if (TextUtils.isEmpty(mBinding.etStepTaken.text)) {
            mBinding.etStepTaken.error = getString(R.string.require_field)
            return
        }
        if (TextUtils.isEmpty(mBinding.etExerciseTime.text)) {
            mBinding.etExerciseTime.error = getString(R.string.require_field)
            return
        }
        if (TextUtils.isEmpty(mBinding.etSleepTime.text)) {
            mBinding.etSleepTime.error = getString(R.string.require_field)
            return
        }
        if (TextUtils.isEmpty(mBinding.etSleepArousal.text)) {
            mBinding.etSleepArousal.error = getString(R.string.require_field)
            return
        }
        if (TextUtils.isEmpty(mBinding.etHeartRate.text)) {
            mBinding.etHeartRate.error = getString(R.string.require_field)
            return

        }
        if (TextUtils.isEmpty(mBinding.etBloodPressure1.text)) {
            mBinding.etBloodPressure1.error = getString(R.string.require_field)
            return
        }
        if (TextUtils.isEmpty(mBinding.etBloodPressure2.text)) {
            mBinding.etBloodPressure2.error = getString(R.string.require_field)
            return
        }
        // Position 0 is the "Select an item" placeholder that the view model puts first, so it
        // counts as no choice.
        if (mBinding.spinnerHearingStatus.selectedItemPosition == 0) {
            Toast.makeText(requireContext(), getString(R.string.select_hearing_status), Toast.LENGTH_LONG).show()
            return
        }
        if (mBinding.spinnerVisionStatus.selectedItemPosition == 0) {
            Toast.makeText(requireContext(), getString(R.string.select_vision_status), Toast.LENGTH_LONG).show()
            return
        }
        createModelAndInsert()
    }

    private fun createModelAndInsert() {
        val createdAt = Utilities.getCurrentDate("MMMM, dd yyyy HH:mm:ss")
        // The picker's HH:mm text is reformatted into the same pattern as createdAt.
        val sleepTime=Utilities.getDateTime(mBinding.etSleepTime.text.toString(),"HH:mm","MMMM, dd yyyy HH:mm:ss")
        // Spinner positions are one ahead of the lookup lists because of the placeholder, so
        // position 2 maps to hearingList[1]. patientId is null when no patient came in the
        // arguments.
        val model = PatientHealthDataModel(
            diastolic = mBinding.etBloodPressure2.text.toString(),
            exerciseTime = mBinding.etExerciseTime.text.toString(),
            hearingStatusId = "${viewModel.hearingList[mBinding.spinnerHearingStatus.selectedItemPosition - 1].hearingStatusId}",
            heartRate = mBinding.etHeartRate.text.toString(),
            patientId = viewModel.mPatient?.patientId,
            progressDate = createdAt,
            returnCode = "",
            returnMessage = "",
            sleepArousal = mBinding.etSleepArousal.text.toString(),
            sleepTime = sleepTime,
            stepsTaken = mBinding.etStepTaken.text.toString(),
            systolic = mBinding.etBloodPressure1.text.toString(),
            visionStatusId = "${viewModel.visionStatus[mBinding.spinnerVisionStatus.selectedItemPosition - 1].visionStatusId}")
        // The insert happens before the alert and the pop, so the record is stored even though the
        // screen closes right after.
        viewModel.insertHealthData(model)
        DialogUtils.alertWithOutCallBack(requireContext(),getString(R.string.alert),getString(R.string.update_record_msg))
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun getDataFromBundle() {
        val bundle = arguments
        // The cast is to a nullable type, so missing arguments leave mPatient null instead of
        // throwing.
        viewModel.mPatient = bundle?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

    private fun setDataToSpinner() {
        val resArrayHearing = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.spinnerHearingArray)
        mBinding.spinnerHearingStatus.adapter = resArrayHearing
        val resArrayVision = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.spinnerVisionArray)
        mBinding.spinnerVisionStatus.adapter = resArrayVision
    }


}
