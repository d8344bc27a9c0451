/*
 * Runs a text-entry addition game one question at a time. When the view is created, the view model
 * reads the fragment arguments and loads the current question's instructions, data and expected
 * answer, and the fragment shows them. Next hides the prompt and shows the answer area. Submit
 * needs a non-empty entry, scores 1.0 on an exact match and 0.0 otherwise, and passes the score to
 * insertScoreAndShowAlert. Its callback drops the head question and then either loads the next one
 * or pops the back stack.
 */
package com.talsano.ui.fragments.GamesFragments.AdditionFragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.AdditionFragmentBinding
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.closeKeyboard
import java.text.DecimalFormat

class AdditionFragment : BaseFragment() {

    private lateinit var viewModel: AdditionViewModel
    private lateinit var mBinding: AdditionFragmentBinding

    companion object {
        fun newInstance() = AdditionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AdditionFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(AdditionViewModel::class.java)
        // The bundle is read first. setQuestionsData reads the fields that the three loading calls
        // fill, so it has to run after them.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        setQuestionsData()
        setListeners()
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
        // For "12|+|7", temp is "12 + 7", which is 6 characters. That takes the short branch,
        // which shows 12, +, and 7 on separate lines.
        val temp = viewModel.mCurrentQuestionData?.questionData?.replace("|", " ")
        // Long questions stay on one line; short ones put each part on its own line
        mBinding.textAnswerQuestion.text = if ((temp?.length ?: 0) > 15) {
            viewModel.mCurrentQuestionData?.questionData?.replace("|", " ")
        } else {
            viewModel.mCurrentQuestionData?.questionData?.replace("|", "\n")?.replace(" ", "\n")
        }
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswers.visibility = View.VISIBLE
        }
        mBinding.btnSubmit.setOnClickListener {
            if (!TextUtils.isEmpty(mBinding.editTextAnswer.text)) {
                calculateResults()
            } else {
                mBinding.editTextAnswer.error = getString(R.string.require_field)
            }
        }
    }

    private fun calculateResults() {
        activity?.closeKeyboard()
        val enteredAnswer = mBinding.editTextAnswer.text.toString()
        // The strings must match exactly, so an entry with extra spaces or a leading zero scores
        // 0.0.
        if (enteredAnswer == viewModel.mCurrentAnswersData?.answersData)
            viewModel.gameScore = 1.0
        else
            viewModel.gameScore = 0.0
        // Only 1.0 or 0.0 can reach this point. The clamp and the rounding leave the score as it
        // is: 1.0 formats as "1" and parses back to 1.0.
        val df = DecimalFormat("#.##")
        if (viewModel.gameScore < 0) {
            viewModel.gameScore = 0.0
        }
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : GameCallBack {
            override fun onTherapyTreatment() {
                // The head of nextQuestionData is removed before the size check. When the list is
                // empty, the fragment leaves through popBackStack.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    setQuestionsData()
                    // Clears the previous answer so it is not submitted against the new question.
                    mBinding.editTextAnswer.text.clear()
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

        })
    }
}
