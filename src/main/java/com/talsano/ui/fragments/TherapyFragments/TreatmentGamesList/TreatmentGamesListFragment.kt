/*
 * Shows a patient's treatment games for one category as an expandable two-level list and opens the
 * game the user picks. onViewCreated puts the patient and category id from the arguments into the
 * view model, has it build the grouped list, then sets up the outer adapter. Tapping a group
 * expands it and builds a sub adapter on that row's nested RecyclerView; tapping a level there
 * opens the game screen through the hosting PatientProgressActivity. onStart restarts a countdown
 * from the time the view model reports, and onStop cancels it. Both adapter builders set
 * viewModel.adapterType just before calling setUpRecyclerView, and onPrepareAdapter returns the
 * matching adapter.
 */
package com.talsano.ui.fragments.TherapyFragments.TreatmentGamesList

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.TreatmentGamesListFragmentBinding
import com.talsano.models.FilteredTherapyModel
import com.talsano.models.PatientDataClass
import com.talsano.models.TherapyDataModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.myData.enums.AdapterType
import com.talsano.myData.enums.GameMode
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import java.util.concurrent.TimeUnit

class TreatmentGamesListFragment : RecyclerViewBaseFragment() {

    private lateinit var viewModel: TreatmentGamesListViewModel
    private lateinit var mBinding: TreatmentGamesListFragmentBinding
    private lateinit var mAdapter: RecyclerViewAdapter
    /**
     * The single running countdown: setCounter replaces it, and it is cancelled in onStop and
     * before a game opens.
     */
    private var timer: CountDownTimer? = null

    companion object {
        fun newInstance() = TreatmentGamesListFragment()
    }

    /**
     * Holds only the adapter of the most recently expanded group, since each expansion replaces
     * it; it stays uninitialized until the first expansion.
     */
    private lateinit var mSubAdapter: RecyclerViewAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = TreatmentGamesListFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the patient, category and lists it holds
        // last as long as the fragment.
        viewModel = ViewModelProvider(this)[TreatmentGamesListViewModel::class.java]
        // Order matters: the query in getTreatmentGames reads the categoryId set here, and
        // initAdapter hands the adapter the same recyclerViewList instance that getTreatmentGames
        // has just filled.
        getDataFromBundle()
        viewModel.getTreatmentGames()
        setListeners()
        initAdapter()

    }


    override fun onStart() {
        super.onStart()
        // Every question flag in Constants is set back to true each time this screen starts,
        // including on return from a game.
        Constants.isShowQuestion = true
        Constants.isShowWordQuestion = true
        Constants.isShowNumberRecallQuestion = true
        Constants.isShowAudioNumberRecallQuestion = true
        Constants.isShowPictureRecallQuestion = true
        // viewModel.timer is checked after getStartTime(patientId) runs; with no patient, neither
        // the label nor the countdown is touched.
        viewModel.mPatient?.let {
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
        return when (viewModel.adapterType) {
            AdapterType.THERAPY_SUB -> mSubAdapter
            else -> mAdapter
        }
    }

    private fun setCounter() {
        if (viewModel.timer != null) {
            // Any previous countdown is stopped, and its onFinish is called directly, so the label
            // shows start_time until the new countdown's first tick.
            timer?.cancel()
            timer?.onFinish()
            mBinding.textTime.visibility = View.VISIBLE
            // viewModel.timer is a length in milliseconds, and the countdown ticks once per 1000
            // ms.
            timer = object : CountDownTimer((viewModel.timer ?: 0L), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Shows minutes within the hour and seconds within the minute, and drops whole
                    // hours; e.g. 3,725,000 ms gives 62 − 60 = 2 minutes and 3725 − 3720 = 5
                    // seconds.
                    mBinding.textTime.text = String.format(
                        Constants.FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                }

                override fun onFinish() {
                    mBinding.textTime.text = getString(R.string.start_time)
                }
            }
            timer?.start()
        } else {
            mBinding.textTime.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(
            object : RecyclerViewAdapter.CallBack {
                // Every outer row uses item_therapy_data, whatever its position or data.
                override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                    return R.layout.item_therapy_data
                }

                override fun onViewClicked(view: View, data: Any?) {
                }

                // The tapped row must be a FilteredTherapyModel. A null layoutVisibility counts as
                // expanded, so the tap sets it to GONE.
                override fun onItemClick(data: Any?, position: Int) {
                    val therapySessionModel = data as FilteredTherapyModel
                    // toggle ObservableField
                    if (therapySessionModel.layoutVisibility?.get() == View.GONE) {
                        therapySessionModel.layoutVisibility = ObservableField(View.VISIBLE)
                        // The nested list is found through the row's view holder; if the row is
                        // not currently laid out, the holder is null and no sub adapter is built.
                        val viewHolder =
                            mBinding.recyclerView.findViewHolderForLayoutPosition(position)
                        val recyclerViewForSubList =
                            viewHolder?.itemView?.findViewById<RecyclerView>(R.id.recyclerViewLevels)
                        // initialize sub adapter and set it to recyclerViewLevels
                        recyclerViewForSubList?.let {
                            // The group's levelList is copied into a new ArrayList<Any>, the list
                            // type the adapter takes.
                            val list = ArrayList<Any>()
                            list.addAll(therapySessionModel.levelList)
                            initSubAdapter(list, it)
                        }
                    } else {
                        therapySessionModel.layoutVisibility = ObservableField(View.GONE)
                    }
                }

                override fun onItemLongClick(view: View, data: Any?, position: Int) {
                }

                override fun onNoDataFound() {}
            },
            viewModel.recyclerViewList
        )
        // adapterType is set before setUpRecyclerView so that onPrepareAdapter returns the outer
        // adapter.
        viewModel.adapterType = AdapterType.THERAPY
        setUpRecyclerView(mBinding.recyclerView)
    }

    private fun initSubAdapter(
        list: ArrayList<Any>,
        recyclerView: RecyclerView
    ) {
        mSubAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_therapy_sub_data
            }

            override fun onViewClicked(view: View, data: Any?) {
            }

            // The tapped item must be a TherapyDataModel. The countdown is cancelled before the
            // game opens, and onStart starts it again on return.
            override fun onItemClick(data: Any?, position: Int) {
                val therapyModel = data as TherapyDataModel
                Log.d("Therapy", "${therapyModel.template}")
                if (timer != null) {
                    timer?.cancel()
                }
                openGameFragment(therapyModel)
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }

            override fun onNoDataFound() {}
        }, list)
        // THERAPY_SUB makes onPrepareAdapter return this new sub adapter for the nested
        // RecyclerView.
        viewModel.adapterType = AdapterType.THERAPY_SUB
        setUpRecyclerView(recyclerView)
    }

    private fun openGameFragment(therapyModel: TherapyDataModel) {
        // The question list is built from the tapped level and every raw row in listImmediateData,
        // and getScreenAccordingToTemplate then picks the screen for it.
        val questions = viewModel.getAllLevelGamesList(
            therapyModel, viewModel.listImmediateData
        )
        ActivityUtils.getScreenAccordingToTemplate(questions).let {
            val bundle = Bundle().apply {
                putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
                putSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA, questions)
                putSerializable(CommonKeys.KEY_GAME_MODE, GameMode.TREATMENT_CATEGORIES)
            }
            (mActivityListener as PatientProgressActivity)
                .openNewFragment(it, bundle)
        }
    }

    private fun setListeners() {
        // Tapping the time label deletes the patient's stored timer, if there is a patient, and
        // starts the delayed recall either way.
        mBinding.textTime.setOnClickListener {
            viewModel.mPatient?.let {
                viewModel.deleteTherapyTimer(it.patientId)
            }
            (mActivityListener as PatientProgressActivity).startDelayedRecall()
        }
    }


    // get Data From Bundle
    private fun getDataFromBundle() {
        // getInt returns 0 for a missing key, so -1 is used only when there are no arguments at
        // all.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
        viewModel.categoryId = arguments?.getInt(CommonKeys.KEY_CATEGORY_ID) ?: -1
    }


}
