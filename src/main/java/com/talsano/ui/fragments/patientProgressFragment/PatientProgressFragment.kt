/*
 * Shows one patient's progress through an episode and sends each button press to the host
 * activity. The patient is read from the fragment arguments into a view model once the activity
 * exists. Each time the screen starts, the fragment calls the view model's load methods and then
 * applies the view model's fields to progress bars, button labels, section visibility and the
 * title. Every navigation step goes through mActivityListener cast to the host activity type, so
 * the host must implement PatientProgressActivityImp.
 */
package com.talsano.ui.fragments.patientProgressFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.PatientProgressFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.fragments.AssessmentsProgressFragment.AssessmentsProgressFragment
import com.talsano.ui.fragments.TherapyFragments.immediateRecallFragment.ImmediateRecallFragment
import com.talsano.ui.fragments.comprehensiveScoreFragment.ComprehensiveScoreFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils

class PatientProgressFragment : BaseFragment() {
    /**
     * Set in onCreateView, so views are only reachable from that call onward.
     */
    private lateinit var mBinding: PatientProgressFragmentBinding
    /**
     * Created in onActivityCreated, which runs before onStart, so the load calls and click
     * handlers always find it set.
     */
    private lateinit var viewModel: PatientProgressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = PatientProgressFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the fields it holds stay with this fragment's view model and
        // are not shared with the host activity.
        viewModel = ViewModelProvider(this).get(PatientProgressViewModel::class.java)

        // Must follow the view model creation, because it writes mPatient into it; the title set
        // in onStart reads that value.
        getDataFromBundle()

        setListeners()
    }

    /**
     * Runs on every return to this screen, for example after an assessment closes, so progress and
     * visibility are recomputed each time.
     */
    override fun onStart() {
        super.onStart()

        (mActivityListener as PatientProgressActivityImp).onChangeFragment(
            this@PatientProgressFragment,
            getString(R.string.patient_progress) + " - " + getString(R.string.episode) + " " + viewModel.mPatient?.episode
        )

        // setViewsData below reads fields of the view model after these calls, so the calls come
        // first.
        viewModel.loadTreatmentCount()
        viewModel.loadInitialAssessmentProgress()
        viewModel.getPostAssessmentProgress()
        viewModel.loadIfTherapyDoneToday()
        viewModel.getLegalDataOfPatient()
        viewModel.getAllPatientFamilyMembers()

        // These global Constants flags are set back to true on every start, whatever value they
        // held before.
        Constants.isShowQuestion = true
        Constants.isShowWordQuestion = true
        Constants.isShowNumberRecallQuestion = true
        Constants.isShowAudioNumberRecallQuestion = true
        Constants.isShowPictureRecallQuestion = true

        // SetView Data
        setViewsData()
    }

    private fun setListeners() {
        mBinding.btnFamilyMembers.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openFamilyMemberFragment()
        }

        mBinding.btnHealthData.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openHealthDataFragment()
        }

        mBinding.btnLegalInfoStart.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openLegalInfoFragment()
        }

        mBinding.btnPatientComplete.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).removePatient()
        }

        mBinding.btnEndEpisode.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).endEpisode()
        }

        mBinding.btnTherapyNotes.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openTreatmentSummaryNotes()
        }

        mBinding.btnInitialAssessmentStart.setOnClickListener {
            // 100 or more counts as complete: the button opens the assessments summary with the
            // patient attached instead of starting questions.
            if (viewModel.initialAssessmentProgress >= 100) {
                (mActivityListener as PatientProgressActivityImp).openNewFragment(
                    AssessmentsProgressFragment.newInstance(),
                    Bundle().apply {
                        putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
                    })
            } else {
                viewModel.getNextQuestionData(GameMode.INITIAL_ASSESSMENTS)
                // nextQuestionData holds the set prepared by the call above, so the two must stay
                // in this order.
                if (viewModel.nextQuestionData.size > 0) {
                    (mActivityListener as PatientProgressActivityImp).openInitialAssesmentScreen(GameMode.INITIAL_ASSESSMENTS)
                }
            }
        }

        mBinding.btnPostAssessmentStart.setOnClickListener {
            // nextQuestionData below holds the set prepared here. An empty set leaves the user on
            // this screen.
            viewModel.getNextQuestionData(GameMode.POST_ASSESSMENTS)

            if (viewModel.nextQuestionData.size > 0) {
                (mActivityListener as PatientProgressActivityImp).openInitialAssesmentScreen(GameMode.POST_ASSESSMENTS)
            }
        }

        mBinding.btnOrientation.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openOrientationFragment()
        }

        mBinding.btnTherapy.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openNewFragment(ImmediateRecallFragment.newInstance())
        }

        mBinding.btnGameList.setOnClickListener {
            openQuestionIdDialog()
        }

        mBinding.btnComprehensiveScreenStart.setOnClickListener {
            (mActivityListener as PatientProgressActivityImp).openNewFragment(ComprehensiveScoreFragment.newInstance())
        }
    }

    /**
     * Looks up question data for an id typed into a dialog and opens the matching screen in
     * TESTING mode. A null or empty result shows a toast and leaves the user here. This path casts
     * the host to PatientProgressActivity itself, not to the interface.
     */
    private fun openQuestionIdDialog() {
        DialogUtils.dialogGetQuestionId(requireContext(), object: DialogUtils.QuestionIdCallBack {
            override fun onGetQuestionId(questionId: Int) {
                val mData = viewModel.getQuestionDataWithId(questionId)
                if(mData != null && mData.isNotEmpty()) {
                    // The screen type is chosen from the template carried by the loaded question
                    // data.
                    val fragment = ActivityUtils.getScreenAccordingToTemplate(mData)
                    val mBundle = Bundle()
                    mBundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
                    mBundle.putSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA, mData)
                    mBundle.putSerializable(CommonKeys.KEY_GAME_MODE, GameMode.TESTING)
                    (mActivityListener as PatientProgressActivity).openNewFragment(fragment, mBundle)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.enter_valid_question_id), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Applies view model state to the views. The post assessment block runs after the initial
     * assessment block and can override the therapy visibility that block set.
     */
    private fun setViewsData() {
        // The label is the view text followed by the family member count in parentheses, so 3
        // members give the view text plus "(3)".
        mBinding.btnFamilyMembers.text = (getString(R.string.view) + "(" + viewModel.listFamilyDataModel.size + ")")
        // With no legal data nothing here changes, so the button keeps whatever state it already
        // has.
        if (viewModel.legalDataModel != null) {
            mBinding.btnLegalInfoStart.isEnabled = false
            mBinding.btnLegalInfoStart.text = getString(R.string.completed)
            mBinding.progressLegalInfo.progress = 100
        }

        // Initial Assessment
        mBinding.progressInitialAssessment.progress = viewModel.initialAssessmentProgress.toInt()
        // The bar takes the truncated integer while this check uses the raw value, so 99.6 shows
        // 99 and leaves the later sections hidden.
        if (viewModel.initialAssessmentProgress >= 100.0) {
            mBinding.btnInitialAssessmentStart.text = getString(R.string.view)
            mBinding.layoutTherapy.visibility = View.VISIBLE
            mBinding.dividerTherapy.visibility = View.VISIBLE
            mBinding.layoutEndEpisode.visibility = View.VISIBLE

            // Post assessments are offered only after therapy has been done today, even once the
            // initial assessment is complete.
            if (viewModel.ifTherapyDoneToday) {
                mBinding.layoutPostAssesment.visibility = View.VISIBLE
                mBinding.dividerPostAssesments.visibility = View.VISIBLE
            } else {
                mBinding.layoutPostAssesment.visibility = View.GONE
                mBinding.dividerPostAssesments.visibility = View.GONE
            }

            (mActivityListener as PatientProgressActivityImp).onChangeFragment(this@PatientProgressFragment,
                getString(R.string.patient_progress) + " - " + getString(R.string.episode) + " " + viewModel.mPatient?.episode + ", " + getString(R.string.treatment) + " " + viewModel.treatmentCount
            )
        } else {
            // Until the initial assessment is complete, therapy, post assessment and end episode
            // sections are all hidden.
            mBinding.layoutEndEpisode.visibility = View.GONE
            mBinding.layoutTherapy.visibility = View.GONE
            mBinding.dividerTherapy.visibility = View.GONE
            mBinding.layoutPostAssesment.visibility = View.GONE
            mBinding.dividerPostAssesments.visibility = View.GONE
        }

        // Post Assessments
        mBinding.progressPostAssessment.progress = viewModel.postAssessmentsProgress.toInt()
        // Example: initial at 100 and post at 40 means the block above shows therapy, then the
        // partial branch below hides it again; post at 0 keeps it shown, post at 100 hides it and
        // disables the start button.
        if (viewModel.postAssessmentsProgress >= 100.0) {
            mBinding.btnPostAssessmentStart.isEnabled = false
            mBinding.btnPostAssessmentStart.text = getString(R.string.completed)
            mBinding.layoutTherapy.visibility = View.GONE
            mBinding.dividerTherapy.visibility = View.GONE
        } else if (viewModel.postAssessmentsProgress <= 0.0) {
            if (viewModel.initialAssessmentProgress >= 100.0) {
                mBinding.layoutTherapy.visibility = View.VISIBLE
                mBinding.dividerTherapy.visibility = View.VISIBLE
            }
        } else if (viewModel.postAssessmentsProgress > 0.0) {
            mBinding.layoutTherapy.visibility = View.GONE
            mBinding.dividerTherapy.visibility = View.GONE
        }

        // Only a stored value of exactly 1 shows the game list; any other value hides it.
        if(PrefUtils.getInt(CommonKeys.KEY_SHOW_ALERT) == 1){
            mBinding.layoutGameList.visibility = View.VISIBLE
            mBinding.dividerGameList.visibility = View.VISIBLE
        } else {
            mBinding.layoutGameList.visibility = View.GONE
            mBinding.dividerGameList.visibility = View.GONE
        }
    }

    private fun getDataFromBundle() {
        // Without arguments or without this key, mPatient becomes null.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

    companion object {
        /**
         * Returns a fragment without arguments; a caller has to set a bundle holding KEY_DATA for
         * getDataFromBundle to find a patient.
         */
        fun newInstance(): PatientProgressFragment {
            return PatientProgressFragment()
        }
    }
}
