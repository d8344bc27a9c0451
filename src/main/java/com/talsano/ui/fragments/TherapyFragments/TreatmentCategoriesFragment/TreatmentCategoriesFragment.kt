/*
 * Shows one patient's treatment categories in a RecyclerView, along with a countdown of the
 * patient's therapy recall timer. onActivityCreated reads the patient from the arguments, loads
 * the categories into the view model list that the adapter shares, and wires up the clicks.
 * onStart reloads the stored start time and restarts the countdown, and onStop cancels it. Tapping
 * a category stops the countdown and opens the games list for that category. The end button and
 * the time label both delete the stored timer and hand control to the activity's delayed recall.
 */
package com.talsano.ui.fragments.TherapyFragments.TreatmentCategoriesFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.TreatmentCategoriesFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.models.TherapyDataModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.ui.fragments.TherapyFragments.TreatmentGamesList.TreatmentGamesListFragment
import com.talsano.utils.CommonKeys
import java.util.concurrent.TimeUnit

class TreatmentCategoriesFragment : RecyclerViewBaseFragment() {

    private lateinit var mBinding: TreatmentCategoriesFragmentBinding
    private lateinit var viewModel: TreatmentCategoriesViewModel
    private lateinit var mAdapter: RecyclerViewAdapter
    /**
     * This countdown writes to textTime. It is replaced on each setCounter call and cancelled on
     * stop or when a category is opened.
     */
    private var timer: CountDownTimer? = null

    companion object {
        fun newInstance(): TreatmentCategoriesFragment {
            return TreatmentCategoriesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = TreatmentCategoriesFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(TreatmentCategoriesViewModel::class.java)

        //set screen title
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(
            this,
            getString(R.string.treatment_categories)
        )

        // The patient must be set here, because onStart, which runs after onActivityCreated, reads
        // it.
        getDataFromBundle()
        // The categories are loaded before initAdapter, so the adapter starts with the filled
        // list.
        viewModel.getTreatmentCategories()

        setListeners()
        initAdapter()
    }

    override fun onStart() {
        super.onStart()

        // With no patient in the arguments, the time label keeps its layout visibility and no
        // countdown starts.
        viewModel.mPatient?.let {
            // The start time is reloaded on every start, so the countdown reflects the time passed
            // since the stored start.
            viewModel.getStartTime(it.patientId)

            if (viewModel.timer != null) {
                mBinding.textTime.visibility = View.VISIBLE
                setCounter()
            } else {
                mBinding.textTime.visibility = View.GONE
            }
        }


    }

    override fun onStop() {
        super.onStop()
        // onStart starts the countdown again from the stored time.
        timer?.cancel()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun setCounter() {

        if (viewModel.timer != null) {

            // Any earlier countdown is stopped first so that two timers never write to textTime.
            // Its onFinish also resets the label.
            timer?.cancel()
            timer?.onFinish()

            mBinding.textTime.visibility = View.VISIBLE
            // viewModel.timer is the countdown length in milliseconds, with one tick per second.
            timer = object : CountDownTimer(viewModel.timer ?: 0, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The label shows the minutes within the hour and the seconds within the
                    // minute. For example, 125000 ms gives 2 - 0 = 2 minutes and 125 - 120 = 5
                    // seconds, formatted with Constants.FORMAT.
                    mBinding.textTime.text = java.lang.String.format(
                        Constants.FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                millisUntilFinished
                            )
                        )
                    )
                }

                override fun onFinish() {
                    mBinding.textTime.text = getString(R.string.start_time)
                }
            }.start()

        } else {
            mBinding.textTime.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        val callBack = object : RecyclerViewAdapter.CallBack {
            override fun onItemClick(data: Any?, position: Int) {
                // An item with a null categoryID does nothing. Otherwise the countdown is
                // cancelled before the games list for that category id opens.
                val bundle = Bundle()
                (data as TherapyDataModel).categoryID?.toInt()
                    ?.let {
                        //cancel counter
                        timer?.cancel()
                        bundle.putInt(
                            CommonKeys.KEY_CATEGORY_ID,
                            it
                        )
                        (mActivityListener as PatientProgressActivity).openNewFragment(
                            TreatmentGamesListFragment.newInstance(),
                            bundle
                        )
                    }
            }

            override fun onViewClicked(view: View, data: Any?) {
            }

            override fun onNoDataFound() {
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_treatment_categories
            }
        }
        // The adapter holds the same list object as the view model, so refilling that list changes
        // what it shows.
        mAdapter = RecyclerViewAdapter(callBack, viewModel.recyclerViewList)

        val space =
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing)
        // The item spacing is one tenth of the recycler_vertical_spacing dimension.
        setUpRecyclerView(mBinding.recyclerView, space / 10)
    }

    private fun setListeners() {

        // Both this button and the time label delete the patient's stored timer before starting
        // the delayed recall, so the next onStart finds no start time and hides the countdown.
        mBinding.btnEnd.setOnClickListener {
            viewModel.mPatient?.let { pt -> viewModel.deleteTherapyTimer(pt.patientId) }
            (mActivityListener as PatientProgressActivity).startDelayedRecall()
        }

        mBinding.textTime.setOnClickListener {
            viewModel.mPatient?.let { pt -> viewModel.deleteTherapyTimer(pt.patientId) }
            (mActivityListener as PatientProgressActivity).startDelayedRecall()
        }
    }

    private fun getDataFromBundle() {
        // mPatient stays null when the arguments lack KEY_DATA.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }
}
