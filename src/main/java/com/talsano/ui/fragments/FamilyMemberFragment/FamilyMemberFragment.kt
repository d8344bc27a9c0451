/*
 * Shows one patient's family members in a list and lets the user add one through the host
 * activity. onActivityCreated creates the view model, copies the patient from the fragment
 * arguments into it and wires the add button. On each onStart, the fragment updates the host's
 * title, reloads members into the view model's list, then builds an adapter over that same list
 * object. The patient must be set before the reload, or the list stays as it was.
 */
package com.talsano.ui.fragments.FamilyMemberFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.FamilyMemberFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.CommonKeys

class FamilyMemberFragment : RecyclerViewBaseFragment() {

    companion object {
        fun newInstance(): FamilyMemberFragment = FamilyMemberFragment()
    }

    private lateinit var mBinding: FamilyMemberFragmentBinding
    private lateinit var viewModel: FamilyMemberViewModel
    private lateinit var mAdapter: RecyclerViewAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FamilyMemberFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(FamilyMemberViewModel::class.java)
        getDataFromBundle()
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this, getString(R.string.family_members))
        // The reload comes before initAdapter, so the new adapter is built over the list after it
        // has been refilled.
        viewModel.getAllPatientFamilyMembers()
        initAdapter()
    }


    /**
     * mAdapter is lateinit, so reading it before initAdapter has run in onStart throws
     * UninitializedPropertyAccessException.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }


    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
            override fun onNoDataFound() {
            }

            override fun onItemClick(data: Any?, position: Int) {
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }

            override fun onViewClicked(view: View, data: Any?) {
            }

            // Every row uses the same layout, whatever its position or data.
            override fun inflateLayoutFromId(position: Int, data: Any?): Int = R.layout.item_family_members
        }, viewModel.listFamilyDataModel)

        setUpRecyclerView(mBinding.recyclerView)
    }


    private fun setListeners() {
        mBinding.btnAdd.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openAddFamilyMember()
        }
    }

    private fun getDataFromBundle() {
        // A missing argument leaves mPatient null, and the later load then does nothing; a value
        // of another type throws ClassCastException.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }
}
