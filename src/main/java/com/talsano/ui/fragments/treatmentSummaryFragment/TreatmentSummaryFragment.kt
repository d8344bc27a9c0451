/*
 * Shows a patient's therapy notes in a list and lets the user add a new summary note.
 * onActivityCreated runs a fixed sequence: it creates the view model, reads the patient from the
 * arguments, loads the notes into the view model's list and only then builds the adapter over that
 * same list. Add validates the text field, inserts a note dated today and pops the back stack;
 * cancel pops it without saving.
 */
package com.talsano.ui.fragments.treatmentSummaryFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talsano.R
import com.talsano.databinding.TreatmentSummaryFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.models.setDataModels.SetPatientTreatmentSummaryNote
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.CommonKeys
import com.talsano.utils.Utilities

class TreatmentSummaryFragment : RecyclerViewBaseFragment() {

    private lateinit var mBinding: TreatmentSummaryFragmentBinding
    private lateinit var viewModel: TreatmentSummaryViewModel
    private lateinit var mAdapter: RecyclerViewAdapter

    companion object {
        fun newInstance() = TreatmentSummaryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mBinding = TreatmentSummaryFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TreatmentSummaryViewModel::class.java)
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this, getString(R.string.therapy_notes))
        getDataFromBundle()
        // Needs mPatient from getDataFromBundle, and must run before initAdapter so the adapter
        // starts with the loaded notes.
        viewModel.getPatientNotesSummary()
        setListeners()
        initAdapter()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        // mAdapter is lateinit, so this must only be called after initAdapter has assigned it.
        return mAdapter
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                // Every row uses the same item layout, whatever its position or data.
                return R.layout.item_notes
            }

            override fun onItemClick(data: Any?, position: Int) {

            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }

            override fun onNoDataFound() {
            }

            override fun onViewClicked(view: View, data: Any?) {
            }
        }, viewModel.noteSummary)
        setUpRecyclerView(mBinding.recyclerView)
    }

    private fun setListeners() {
        mBinding.btnAdd.setOnClickListener {
            // An empty note only shows an error on the field and saves nothing.
            if (TextUtils.isEmpty(mBinding.etSummaryNote.text))
                mBinding.etSummaryNote.error = getString(R.string.require_field)
            else {
                createInsertionModel()
            }
        }

        mBinding.btnCancel.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun createInsertionModel(){
        // The patient id is null when no patient came in the arguments; the date is today's,
        // formatted month/day/year.
        val setPatientTreatmentSummaryNote = SetPatientTreatmentSummaryNote(
            viewModel.mPatient?.patientId,
            Utilities.getCurrentDate("MM/dd/yyyy"),
            mBinding.etSummaryNote.text.toString())
        viewModel.insertTreatmentSummary(setPatientTreatmentSummaryNote)
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun getDataFromBundle(){
        // Yields null when there are no arguments or no entry under the key; a value of another
        // type makes the cast throw.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

}
