/*
 * Shows and edits a patient's age, weight and CPAP flag, and lists the patient's health records.
 * The patient arrives serialized in the fragment arguments and is kept in HealthDataViewModel, and
 * the form fields are filled from it. Each onStart asks the view model to reload the records; when
 * its LiveData reports COMPLETED, the observer builds a fresh adapter over the view model's list.
 * The update button validates the form, writes changed values into the patient, saves them through
 * the view model and passes the patient to the host activity.
 */
package com.talsano.ui.fragments.healthDataFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.HealthDataFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.source.local.sqlite.LocalDBResponse
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.closeKeyboard
import com.talsano.utils.isOnlyDigits
import com.talsano.models.PatientHealthDataModel

class HealthDataFragment : RecyclerViewBaseFragment() {

    private lateinit var mBinding: HealthDataFragmentBinding
    private lateinit var viewModel: HealthDataViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HealthDataFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getDataFromBundle must run before setViewData, which reads mPatient, and the observer is
        // registered here, before onStart triggers the first load.
        viewModel = ViewModelProvider(this).get(HealthDataViewModel::class.java)
        getDataFromBundle()
        setViewData()
        setListeners()
        setObserver()
    }

    private fun setViewData() {
        mBinding.etAge.setText(viewModel.mPatient?.age)
        mBinding.etWeight.setText(viewModel.mPatient?.weight)

        // A stored cpap of 1 selects rbNo; any other value, including null, selects rbYes.
        // validations maps the buttons back to values the same way.
        if (viewModel.mPatient?.cpap ==1){
            mBinding.radioGroupCPAP.check(mBinding.rbNo.id)
        }else{
            mBinding.radioGroupCPAP.check(mBinding.rbYes.id)
        }


    }

    override fun onStart() {
        super.onStart()
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(
            this,
            getString(R.string.health_data)
        )
        // Reloads on every start, not only the first, so each return to this fragment rebuilds the
        // list.
        viewModel.getPatientHealthData()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    /**
     * Assigned only in initAdapter, so onPrepareAdapter throws if it is reached before the first
     * COMPLETED.
     */
    private lateinit var mAdapter: RecyclerViewAdapter
    private fun setObserver() {
        viewModel.healthDataResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                LocalDBResponse.COMPLETED -> initAdapter()
                else -> {}
            }
        })
    }

    private fun initAdapter() {
        val callBack = object : RecyclerViewAdapter.CallBack {
            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                val mItem = data as PatientHealthDataModel
                // The view model puts one placeholder row with patientId -1 at index 0. That row
                // gets the heading layout, and every other row gets the data layout.
                return if (mItem.patientId==-1){
                    R.layout.item_health_heading
                }else{
                    R.layout.item_health_data
                }
            }

            override fun onItemClick(data: Any?, position: Int) {

            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {

            }

            override fun onViewClicked(view: View, data: Any?) {

            }

            override fun onNoDataFound() {
            }
        }



        // The adapter is given the view model's list itself, which getPatientHealthData clears and
        // refills in place.
        mAdapter = RecyclerViewAdapter(callBack, viewModel.healthData)
        setUpRecyclerView(mBinding.recyclerView)

    }

    private fun setListeners() {
        mBinding.btnAdd.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openAddHealthData()
        }

        mBinding.btnUpdate.setOnClickListener {
            activity?.closeKeyboard()
            validations()
        }
    }

    private fun validations() {
        // Checks run in order and stop at the first failure, so only one field shows an error at a
        // time; the weight digit check comes before the age digit check.
        if (TextUtils.isEmpty(mBinding.etAge.text)){
            mBinding.etAge.error=getString(R.string.require_field)
            return
        }
        if (TextUtils.isEmpty(mBinding.etWeight.text)){
            mBinding.etWeight.error=getString(R.string.require_field)
            return
        }
        if (!mBinding.etWeight.isOnlyDigits()){
            mBinding.etWeight.error=getString(R.string.invalid_input)
            return
        }
        if (!mBinding.etAge.isOnlyDigits()){
            mBinding.etAge.error=getString(R.string.invalid_input)
            return
        }
        val cpap = if (mBinding.rbNo.isChecked) 1 else 0
        // If age, weight and cpap all match the stored patient, nothing is saved and no dialog is
        // shown; a null stored cpap always counts as changed.
        if (mBinding.etAge.text.toString() ==viewModel.mPatient?.age  &&
            mBinding.etWeight.text.toString() ==viewModel.mPatient?.weight &&
            (viewModel.mPatient?.cpap !=null && cpap ==viewModel.mPatient?.cpap)){
            return
        }

        viewModel.mPatient?.weight  = mBinding.etWeight.text.toString()
        viewModel.mPatient?.age  = mBinding.etAge.text.toString()
        viewModel.mPatient?.cpap  = cpap
        viewModel.updatePatientData()
        viewModel.mPatient?.let {
            (mActivityListener as PatientProgressActivityImp).onChangePatientsData(it)
        }
        DialogUtils.alertWithOutCallBack(
            requireContext(),
            getString(R.string.alert), getString(R.string.update_record_msg)
        )

    }

    private fun getDataFromBundle(){
        viewModel.mPatient= arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }


    companion object{
        fun newInstance(): HealthDataFragment {
            return HealthDataFragment()
        }
    }

}
