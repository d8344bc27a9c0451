/*
 * A patient search screen: typed queries are debounced by a one-second Timer and sent through
 * AddPatientViewModel, and results fill the view model's patient list shown in a RecyclerView.
 * Tapping a view inside a result row asks the view model to add that patient, unless it reports
 * the patient already exists. Two LiveData observers turn the search and add responses into
 * progress bar, list, toast and dialog changes. A successful add is reported to the host through
 * MainActivityImp.onPatientAdded. The view model must exist before any text is typed, because the
 * watcher's callback and both observers read it.
 */
package com.talsano.ui.fragments.addPatientFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talsano.R
import com.talsano.databinding.AddPatientFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.models.PatientMainResponse
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.activities.mainActivity.MainActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.DialogUtils
import com.talsano.utils.NetworkStatus
import com.talsano.utils.Utilities

import java.util.Timer
import java.util.TimerTask

class AddPatientFragment : RecyclerViewBaseFragment() {
    /**
     * Assigned in onCreateView and then read by the listeners, the observers and the timer
     * callback, so none of them may run before the view is inflated.
     */
    lateinit var mBinding: AddPatientFragmentBinding
    private lateinit var mAdapter: RecyclerViewAdapter
    lateinit var viewModel: AddPatientViewModel

    companion object {
        fun newInstance(): AddPatientFragment = AddPatientFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AddPatientFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and is created before setListeners and
        // setObservers, since both use it right away.
        viewModel = ViewModelProvider(this).get(AddPatientViewModel::class.java)
        setListeners()
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A search still pending when the screen goes would run on a fragment without a host.
        timer?.cancel()
    }

    private fun setListeners() {
        mBinding.editTextQuerySearch.filters = arrayOf(Utilities.ignoreFirstWhiteSpace())
        mBinding.editTextQuerySearch.addTextChangedListener(searchTextWatcher)
    }

    private var timer: Timer? = null

    // Debounces the search: the query runs one second after typing stops
    private val searchTextWatcher: TextWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            // A fresh Timer is made on every edit; onTextChanged has already cancelled the
            // previous one for this same edit, so only the newest task can fire. Example: typing
            // 'a' at 0 ms and 'b' at 300 ms cancels the first task, and one search for "ab" runs
            // at about 1300 ms.
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own background thread, so all view and
                    // view-model work is posted back to the UI thread.
                    requireActivity().runOnUiThread {
                        // An emptied box runs no search and only shows the no-record view; the old
                        // list contents are left in the view model.
                        if (TextUtils.isEmpty(mBinding.editTextQuerySearch.text)) {
                            setViewsForNoRecord()
                        } else {
                            viewModel.searchPatients(mBinding.editTextQuerySearch.text.toString())
                        }
                        // The keyboard is hidden each time a debounced task fires, whether or not
                        // a search was sent.
                        ActivityUtils.hideKeyboard(
                            requireContext(),
                            mBinding.editTextQuerySearch
                        )
                    }
                }
            }, 1000)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Android calls this before afterTextChanged for each edit, which is what lets the
            // pending search be dropped before a new one is scheduled.
            timer?.cancel()
        }
    }

    private fun setAdapter() {
        val callBack = object : RecyclerViewAdapter.CallBack {
            override fun onItemClick(data: Any?, position: Int) {}
            override fun onViewClicked(view: View, data: Any?) {
                // Rows hold PatientDataClass items; the add request is sent only when
                // isPatientExist returns false, otherwise the tap does nothing.
                val model = data as PatientDataClass
                if (!viewModel.isPatientExist(model.patientId))
                    viewModel.addPatient(model.patientId)
            }

            override fun onNoDataFound() {}
            override fun inflateLayoutFromId(position: Int, data: Any?): Int =
                R.layout.item_search_patient

            override fun onItemLongClick(view: View, data: Any?, position: Int) {}
        }
        // The adapter wraps the view model's list itself, and a new adapter is built for each
        // non-empty search result.
        mAdapter = RecyclerViewAdapter(
            callBack,
            viewModel.mPatientsList
        )
        setUpRecyclerView(mBinding.recyclerView)
    }

    private fun setObservers() {
        // Every status hides or shows the progress bar, so a LOADING state is always ended by
        // SUCCESS, ERROR, EXPIRE or COMPLETED.
        viewModel.addPatientResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                NetworkStatus.LOADING -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                }
                NetworkStatus.SUCCESS -> {
                    mBinding.progressBar.visibility = View.GONE
                    Toast.makeText(context, "Patient is added", Toast.LENGTH_LONG)
                        .show()
                    Log.d("Patient Added", "")
                    (mActivityListener as MainActivityImp).onPatientAdded()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    // When the error has no message, the generic something_went_wrong string is
                    // shown instead.
                    DialogUtils.alertWithOutCallBack(
                        requireContext(),
                        getString(R.string.alert),
                        it.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.EXPIRE -> {
                    // The stored session is cleared before the alert appears; both dialog
                    // callbacks are empty, so no navigation starts from here.
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(
                        requireContext(),
                        object : DialogUtils.CallBack {
                            override fun onNegativeCallBack() {}
                            override fun onPositiveCallBack() {}
                        })
                }
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        }

        viewModel.searchPatientObserverResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                NetworkStatus.LOADING -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                }
                NetworkStatus.SUCCESS -> {
                    mBinding.progressBar.visibility = View.GONE
                    val response = it.t as PatientMainResponse
                    // Results replace the list contents in place, then the no-record text is
                    // hidden before the adapter is rebuilt over the new items.
                    if (response.DATA.isNotEmpty()) {
                        viewModel.mPatientsList.clear()
                        viewModel.mPatientsList.addAll(response.DATA)
                        mBinding.textNoRecord.visibility = View.GONE
                        mBinding.recyclerView.visibility = View.VISIBLE
                        setAdapter()
                    } else {
                        // An empty result clears the previous rows so that an older search's
                        // patients are not kept in the list.
                        viewModel.mPatientsList.clear()
                        setViewsForNoRecord()
                    }
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        requireContext(),
                        getString(R.string.alert),
                        it.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(
                        requireContext(),
                        object : DialogUtils.CallBack {
                            override fun onNegativeCallBack() {}
                            override fun onPositiveCallBack() {}
                        })
                }
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shared by the debounce callback for an empty query and by an empty search result.
     */
    internal fun setViewsForNoRecord() {
        mBinding.textNoRecord.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.GONE
    }

    /**
     * Returns the adapter built in setAdapter; mAdapter is lateinit, so reading it before
     * setAdapter has assigned it throws UninitializedPropertyAccessException.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }
}
