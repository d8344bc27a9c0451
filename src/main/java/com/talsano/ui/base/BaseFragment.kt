package com.talsano.ui.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.talsano.R
import com.talsano.models.NextQuestionData
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.activities.assessmentsActivity.AssessmentActivityImp
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils

/**
 * Shared base for the app's fragments. mActivityListener is the host activity, which each fragment
 * casts to the callback interface it needs.
 */
abstract class BaseFragment : Fragment() {

    var mActivityListener: Any? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivityListener = context
    }

    /**
     * Saves the score of the current question, then the flow goes on: in the assessments the host
     * loads the next question, in every other mode the game's call back does (in the delayed
     * recall the host, when the next queued question is another game's). Users with the showAlert
     * flag see the score first.
     */
    fun insertScoreAndShowAlert(viewModel: BaseGameViewModel, callBack: GameCallBack) {
        viewModel.insertQuestionResults()
        if (PrefUtils.getInt(CommonKeys.KEY_SHOW_ALERT) == 1) {
            DialogUtils.alertWithCallBack(requireContext(),
                viewModel.mCurrentQuestionData?.questionLabel ?: "", "${getString(R.string.score)} ${viewModel.gameScore}",
                object : DialogUtils.CallBack {
                    override fun onPositiveCallBack() {
                        onGameFinish(viewModel, callBack)
                    }

                    override fun onNegativeCallBack() {}
                })
        } else {
            onGameFinish(viewModel, callBack)
        }
    }

    private fun onGameFinish(viewModel: BaseGameViewModel, callBack: GameCallBack) {
        when (viewModel.gameMode) {
            GameMode.INITIAL_ASSESSMENTS, GameMode.POST_ASSESSMENTS ->
                (mActivityListener as AssessmentActivityImp).onGameFinish()
            // The host opens the game of the next queued question, with the rest of the queue
            GameMode.DELAYED_TREATMENT -> if (viewModel.nextQuestionData.getOrNull(1)?.nextTemplate
                    ?.let { it != viewModel.nextQuestionData[0].nextTemplate } == true) {
                requireActivity().supportFragmentManager.popBackStack()
                (mActivityListener as PatientProgressActivityImp).startDelayedRecall()
            } else callBack.onTherapyTreatment()
            else -> {
                queueLinkedQuestion(viewModel)
                callBack.onTherapyTreatment()
            }
        }
    }

    /**
     * In the therapy modes the next question linked to the same original question follows the one
     * just answered, when it is of the same game. The call back then drops the answered one and
     * plays it.
     */
    private fun queueLinkedQuestion(viewModel: BaseGameViewModel) {
        val current = viewModel.nextQuestionData[0]
        val patientId = viewModel.mPatient?.patientId ?: return
        val questionId = current.nextQuestionID ?: return
        // Questions read without an original are their own original
        val originalId = current.originalQuestionID ?: questionId
        val linked = when (viewModel.gameMode) {
            GameMode.IMMEDIATE_RECALL -> viewModel.mLocalDataManager
                .getNextQuestionDataImmediateRecall(patientId, questionId, originalId)
            GameMode.TREATMENT_CATEGORIES -> viewModel.mLocalDataManager
                .getNextQuestionDataTreatmentCategory(patientId, questionId, originalId)
            else -> return
        }
        linked.firstOrNull()?.takeIf { next ->
            next.nextTemplate == current.nextTemplate &&
                    viewModel.nextQuestionData.none { it.nextQuestionID == next.nextQuestionID }
        }?.let {
            // Played in the same mode as the answered question, so its result is saved alike
            viewModel.nextQuestionData.add(1,
                NextQuestionData(it.nextQuestionID, it.nextTemplate, it.isRecall, current.delayedRecallMode, it.originalQuestionID))
        }
    }

    interface GameCallBack {
        fun onTherapyTreatment()
    }
}
