/*
 * Shows a patient's progress results as a list, with the first result's test date above it.
 * onViewCreated gets the view model, reports its title to the host activity and copies the patient
 * from the arguments. It then observes the load and asks for the data. The adapter is built only
 * when the view model reports COMPLETED. Every row uses one layout, and taps on rows do nothing.
 */
package com.talsano.ui.fragments.AssessmentsProgressFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talsano.R
import com.talsano.databinding.AssessmentsProgressFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientProgressModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.source.local.sqlite.LocalDBResponse
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.CommonKeys

class AssessmentsProgressFragment : RecyclerViewBaseFragment()
{
    companion object {
        fun newInstance() = AssessmentsProgressFragment()
    }

    private lateinit var viewModel: AssessmentsProgressViewModel
    private lateinit var mBinding : AssessmentsProgressFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = AssessmentsProgressFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * onPrepareAdapter returns this field, so reading it before initAdapter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter:RecyclerViewAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the list survives configuration changes.
        viewModel = ViewModelProvider(this).get(AssessmentsProgressViewModel::class.java)
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this, getString(R.string.initial_assessment_results))

        // The patient must be set before getPatientProgress runs, since that call loads nothing
        // without one.
        getDataFromBundle()
        setObserver()

        viewModel.getPatientProgress()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun setDataToViews() {
        // An empty result leaves the date view as it is.
        if(viewModel.arrayPatientProgress.size > 0) {
            // Rows are stored as Any, so the first one is cast to reach its date.
            mBinding.textTestDate.text = (viewModel.arrayPatientProgress[0] as PatientProgressModel).testDate
        }
    }

    private fun setObserver()
    {
        viewModel.resultsDataResponse.observe(viewLifecycleOwner) {
            // Each COMPLETED value builds a new adapter over the same list.
            if(it == LocalDBResponse.COMPLETED) {
                initAdapter()
                setDataToViews()
            }
        }
    }

    private fun initAdapter()
    {
        val cb = object : RecyclerViewAdapter.CallBack {
            override fun inflateLayoutFromId(position: Int, data: Any?): Int { return R.layout.item_patient_progress_results }
            override fun onItemClick(data: Any?, position: Int) {}
            override fun onItemLongClick(view: View, data: Any?, position: Int) {}
            override fun onViewClicked(view: View, data: Any?) {}
            override fun onNoDataFound() {}
        }

        // The adapter gets the view model's list itself, not a copy.
        mAdapter = RecyclerViewAdapter( cb, viewModel.arrayPatientProgress)

        setUpRecyclerView(mBinding.recyclerView)
    }

    private fun getDataFromBundle()
    {
        // Missing arguments give null, and then no data is ever loaded.
        viewModel.mPatient = getArguments()?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?

    }

}
