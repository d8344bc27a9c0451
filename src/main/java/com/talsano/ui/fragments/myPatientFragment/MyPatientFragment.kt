/*
 * Shows the user's patients in a list and opens a progress screen for the tapped one. The view is
 * inflated in onCreateView and the view model is fetched in onActivityCreated. Each onStart
 * refills the view model's list from its local data manager. The first onStart then builds the
 * adapter over that list, and later ones only notify it. Tapping a row puts that patient, as a
 * Serializable under CommonKeys.KEY_DATA, in the bundle that starts PatientProgressActivity.
 */
package com.talsano.ui.fragments.myPatientFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.MyPatientFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys

class MyPatientFragment : RecyclerViewBaseFragment() {

    /**
     * Assigned in onCreateView; initAdapter reads its recyclerView, so the view must exist first.
     */
    private lateinit var mBinding: MyPatientFragmentBinding
    private lateinit var viewModel: MyPatientViewModel
    /**
     * Left unassigned until the first onStart, which uses isInitialized to choose between building
     * and refreshing.
     */
    private lateinit var mAdapter: RecyclerViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = MyPatientFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the list lives in the view model rather than the view.
        viewModel = ViewModelProvider(this).get(MyPatientViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Clearing first keeps repeated onStart calls from duplicating rows: with 3 stored
        // patients, a second onStart still yields 3, not 6.
        viewModel.myPatientsList.clear()
        viewModel.myPatientsList.addAll(viewModel.mLocalDataManager.getAllUserPatients())
        // The same list object was passed to the adapter, so later refills only need a notify.
        if (::mAdapter.isInitialized) {
            mAdapter.notifyDataSetChanged()
        } else {
            initAdapter()
        }
    }

    /**
     * Reading mAdapter before the first onStart has run initAdapter throws
     * UninitializedPropertyAccessException.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(object: RecyclerViewAdapter.CallBack {
            override fun onNoDataFound() {

            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_patient
            }

            override fun onViewClicked(view: View, data: Any?) {

            }

            override fun onItemClick(data: Any?, position: Int) {
                val bundle = Bundle()
                // Assumes every list element is a PatientDataClass; any other element throws
                // ClassCastException here.
                bundle.putSerializable(CommonKeys.KEY_DATA, (data as PatientDataClass))
                ActivityUtils.startNewActivity(
                    requireActivity(),
                    PatientProgressActivity::class.java,
                    bundle
                )
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {

            }

        }, viewModel.myPatientsList)
        // Runs after mAdapter is assigned, so onPrepareAdapter can return it from then on.
        mBinding.recyclerView.also { setUpRecyclerView(it) }
    }

    companion object {
        fun newInstance() = MyPatientFragment()
    }


}
