/*
 * Shows a patient's immediate-recall therapies as an expandable list and starts a recall game from
 * the level the user picks. onActivityCreated reads the patient from the arguments, asks the view
 * model to load the therapies, wires the buttons and builds the top-level adapter. Tapping a
 * therapy expands it and builds a second adapter over its levels inside the item's nested
 * RecyclerView. Tapping a level records a therapy timer and opens the game screen for it. A
 * countdown from the view model's stored time runs between onStart and onStop.
 */
package com.talsano.ui.fragments.TherapyFragments.immediateRecallFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.ImmediateRecallFragmentBinding
import com.talsano.models.FilteredTherapyModel
import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.models.TherapyDataModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.myData.enums.AdapterType
import com.talsano.myData.enums.GameMode
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.ui.fragments.TherapyFragments.TreatmentCategoriesFragment.TreatmentCategoriesFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import java.util.concurrent.TimeUnit

class ImmediateRecallFragment : RecyclerViewBaseFragment() {

    private lateinit var viewModel: ImmediateRecallViewModel
    private lateinit var mAdapter: RecyclerViewAdapter
    private lateinit var mSubAdapter: RecyclerViewAdapter
    private lateinit var mBinding: ImmediateRecallFragmentBinding
    private var timer: CountDownTimer? = null

    companion object {
        fun newInstance() = ImmediateRecallFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ImmediateRecallFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it keeps its state across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(ImmediateRecallViewModel::class.java)
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(
            this,
            getString(R.string.immediate_recall)
        )
        // The patient must be stored on the view model first, because onStart, the sub-list clicks
        // and the timer clicks all read viewModel.mPatient.
        getDataFromBundle()
        viewModel.getImmediateRecallTherapy()
        setListeners()
        // This runs after the view model exists because the adapter is built over
        // viewModel.recyclerViewList.
        initAdapter()
    }

    private fun setCounter() {
        // The countdown is drawn only while the view model holds a stored time; otherwise the time
        // label is hidden.
        if (viewModel.timer != null) {
            // The old countdown is stopped, and its onFinish is called by hand, so the label shows
            // start_time before the new countdown begins.
            timer?.cancel()
            timer?.onFinish()
            mBinding.textTime.visibility = View.VISIBLE
            // The countdown ticks once per second; the elvis fallback of 0 only satisfies the
            // nullable type, since timer was checked just above.
            timer = object : CountDownTimer(viewModel.timer ?: 0, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The label gets minutes within the hour and seconds within the minute; for
                    // 125000 ms that is 2 - 0 = 2 and 125 - 120 = 5, passed to Constants.FORMAT.
                    mBinding.textTime.text = String.format(
                        Constants.FORMAT, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(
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
            }.start()
        } else {
            mBinding.textTime.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // These shared flags are set back to true each time the screen becomes visible again.
        Constants.isShowQuestion = true
        Constants.isShowWordQuestion = true
        Constants.isShowNumberRecallQuestion = true
        Constants.isShowAudioNumberRecallQuestion = true
        Constants.isShowPictureRecallQuestion = true
        viewModel.mPatient?.run {
            // viewModel.timer is read only after this call for the current patient; with no
            // patient, the label's visibility is left as it was.
            viewModel.getStartTime(patientId)
            if (viewModel.timer != null) {
                mBinding.textTime.visibility = View.VISIBLE
                setCounter()
            } else
                mBinding.textTime.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // onStart starts the countdown again from the stored time.
        timer?.cancel()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        // This reports the sub adapter once a therapy has been expanded, because initSubAdapter
        // switches adapterType to THERAPY_SUB.
        return when (viewModel.adapterType) {
            AdapterType.THERAPY_SUB -> mSubAdapter
            else -> mAdapter
        }
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(
            object : RecyclerViewAdapter.CallBack {
                override fun inflateLayoutFromId(position: Int, data: Any): Int =
                    R.layout.item_therapy_data

                override fun onViewClicked(view: View, data: Any) {
                }

                override fun onItemLongClick(view: View, data: Any, position: Int) {

                }

                // Expands the tapped therapy item and shows its levels, or collapses it
                override fun onItemClick(data: Any, position: Int) {
                    val model = data as FilteredTherapyModel
                    // A null layoutVisibility is not GONE, so such an item takes the else branch
                    // and is collapsed.
                    if (model.layoutVisibility?.get() == View.GONE) {
                        // A new ObservableField replaces the old one on the model instead of
                        // setting the old field's value.
                        model.layoutVisibility = ObservableField(View.VISIBLE)
                        // If the tapped row is not laid out, this is null and no level list is
                        // built, although the model is still marked visible.
                        val itemView =
                            mBinding.recyclerView.findViewHolderForLayoutPosition(position)?.itemView
                        (itemView?.findViewById(R.id.recyclerViewLevels) as RecyclerView?)?.initSubAdapter(
                            java.util.ArrayList<Any>().apply {
                                addAll(
                                    model.levelList
                                )
                            }
                        )
                    } else {
                        model.layoutVisibility = ObservableField(View.GONE)
                    }
                }

                override fun onNoDataFound() {
                }
            },
            viewModel.recyclerViewList
        )
        // adapterType is set before setUpRecyclerView so that onPrepareAdapter hands back
        // mAdapter.
        viewModel.adapterType = AdapterType.THERAPY
        setUpRecyclerView(mBinding.recyclerView)
    }

    private fun RecyclerView.initSubAdapter(list: ArrayList<Any>) {
        // Each expansion replaces mSubAdapter, so only the most recently expanded therapy's levels
        // are held here.
        mSubAdapter = RecyclerViewAdapter(
            object : RecyclerViewAdapter.CallBack {
                override fun inflateLayoutFromId(position: Int, data: Any): Int =
                    R.layout.item_therapy_sub_data

                override fun onViewClicked(view: View, data: Any) {
                }

                override fun onItemLongClick(view: View, data: Any, position: Int) {
                }


                override fun onItemClick(data: Any, position: Int) {
                    val therapyDataModel = data as TherapyDataModel
                    Log.d("Therapy", therapyDataModel.template.toString())
                    // The timer is recorded only when a patient is present, but the game opens
                    // either way.
                    viewModel.mPatient?.run {
                        viewModel.insertTherapyTimer(patientId)
                    }
                    openGameFragment(therapyDataModel)
                }

                override fun onNoDataFound() {
                }
            }, list
        )
        viewModel.adapterType = AdapterType.THERAPY_SUB
        setUpRecyclerView(this)
    }

    private fun openGameFragment(therapyModel: TherapyDataModel) {
        // The question list comes from the chosen level and viewModel.listImmediateData, and that
        // list alone decides which screen getScreenAccordingToTemplate returns.
        val nextQuestionList: ArrayList<NextQuestionData> = viewModel.getAllLevelGamesList(
            therapyModel, viewModel.listImmediateData
        )
        val fragment: Fragment = ActivityUtils.getScreenAccordingToTemplate(nextQuestionList)
        val bundle = Bundle()
        // KEY_DATA is the same key getDataFromBundle reads the patient from.
        bundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
        bundle.putSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA, nextQuestionList)
        // The game mode tells the opened screen that it is running in immediate-recall mode.
        bundle.putSerializable(CommonKeys.KEY_GAME_MODE, GameMode.IMMEDIATE_RECALL)
        (mActivityListener as PatientProgressActivity).openNewFragment(fragment, bundle)
    }

    private fun setListeners() {
        // The End button returns to the treatment categories with no arguments.
        mBinding.btnEnd.setOnClickListener {
            (mActivityListener as PatientProgressActivity).openNewFragment(TreatmentCategoriesFragment.newInstance())
        }
        // Tapping the time label removes the patient's stored timer and moves on to delayed recall
        // at once.
        mBinding.textTime.setOnClickListener {
            viewModel.mPatient?.run {
                viewModel.deleteTherapyTimer(patientId)
            }
            (mActivityListener as PatientProgressActivity).startDelayedRecall()
        }
    }

    private fun getDataFromBundle() {
        // This is null when there are no arguments or no KEY_DATA entry; a stored value of another
        // type makes the cast throw.
        viewModel.mPatient =
            arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }
}
