/*
 * Lists the orientation entries of one patient inside the patient progress host activity.
 * onActivityCreated reads the patient from the arguments into the view model and wires the add
 * button. Every onStart sends the host the orientation title and reloads the list for that
 * patient. It then builds a new adapter over the list. The host is reached through
 * mActivityListener cast to PatientProgressActivityImp, and the add button asks it to open the
 * add-orientation screen.
 */
package com.talsano.ui.fragments.orientationFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.OrientationFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.CommonKeys

class OrientationFragment : RecyclerViewBaseFragment() {

    private lateinit var mBinding: OrientationFragmentBinding
    private lateinit var viewModel: OrientationViewModel
    private lateinit var mAdapter: RecyclerViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = OrientationFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OrientationViewModel::class.java)
        // Must run before onStart so that getOrientation already has the patient.
        getDataFromBundle()

        setListeners()
    }

    override fun onStart() {
        super.onStart()
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(
            this,
            getString(R.string.orientation)
        )
        // Loads before initAdapter so the new adapter starts with the current list.
        viewModel.getOrientation()
        // Unlike MyPatientFragment, a fresh adapter is built on every onStart.
        initAdapter()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(object: RecyclerViewAdapter.CallBack {
            override fun onNoDataFound() {

            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_orientation
            }

            override fun onViewClicked(view: View, data: Any?) {

            }

            override fun onItemClick(data: Any?, position: Int) {

            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {

            }

        }, viewModel.listOrientation)
        mBinding.recyclerView.also { setUpRecyclerView(it) }
    }

    private fun setListeners() {
        // The cast throws ClassCastException if the host does not implement
        // PatientProgressActivityImp.
        mBinding.btnAdd.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openAddOrientation()
        }
    }

    private fun getDataFromBundle() {
        // Yields null when there are no arguments or no KEY_DATA entry, and getOrientation then
        // loads nothing.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

    companion object {
        /**
         * Sets no arguments, so the caller must attach the patient bundle for any list to load.
         */
        fun newInstance() = OrientationFragment()
    }
}
