/*
 * Runs a percent-correct game that shows the instructions first, then, after Next, an answer form
 * where the user types a number correct and a total. Submit checks that both fields are filled,
 * divides them, and rounds the ratio to two decimals. It then hands the score to
 * insertScoreAndShowAlert, whose callback pops the back stack. onViewCreated has the view model
 * read the arguments and load the question before setQuestionsData fills the text views.
 */
package com.talsano.ui.fragments.GamesFragments.PercentCorrectFragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.PercentCorrectFragmentBinding
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.closeKeyboard
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class PercentCorrectFragment : BaseFragment() {
    private lateinit var mBinding: PercentCorrectFragmentBinding

    private lateinit var viewModel: PercentCorrectViewModel

    companion object {
        fun newInstance(): PercentCorrectFragment {
            return PercentCorrectFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PercentCorrectFragmentBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PercentCorrectViewModel::class.java)
        viewModel.getDataFromBundle(arguments)

        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        // Runs after the three loads so the text views get the loaded instructions and question; a
        // null field shows empty text.
        setQuestionsData()
        setListeners()
    }

    private fun setListeners() {

        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            // Next hides the instructions and reveals the answer layout, and nothing in this
            // fragment shows the instructions again.
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswers.visibility = View.VISIBLE

        }

        mBinding.btnSubmit.setOnClickListener {
            validations()

        }
    }

    private fun validations() {
        when {
            // Only the first empty field gets an error per tap; the total is checked only once the
            // correct count is filled.
            TextUtils.isEmpty(mBinding.editNumberCorrect.text) -> {
                mBinding.editNumberCorrect.error = getString(R.string.require_field)
            }
            TextUtils.isEmpty(mBinding.editTotalCorrect.text) -> {
                mBinding.editTotalCorrect.error = getString(R.string.require_field)
            }
            else -> {
                calculateResults()
            }
        }
    }

    private fun calculateResults() {
        activity?.closeKeyboard()

        val correctAns = mBinding.editNumberCorrect.text.toString().toDouble()
        val totalQuestions = mBinding.editTotalCorrect.text.toString().toDouble()

        // For example, 2 correct of 3 gives 0.666…, which the formatting below turns into 0.67.
        viewModel.gameScore = correctAns.div(totalQuestions)

        val df: NumberFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // Negative input can only give a negative score, which is stored as zero; so is the
        // score of a zero total, which has none.
        if (viewModel.gameScore < 0 || !viewModel.gameScore.isFinite()) {
            viewModel.gameScore = 0.00
        }
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        // The alert reads the rounded gameScore through the view model passed here.
        insertScoreAndShowAlert(viewModel, object : GameCallBack {
            override fun onTherapyTreatment() {
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }


    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.apply {
            text = viewModel.mQuestionInstructions?.questionInstruction
        }

        mBinding.textGameName.apply {
            text = viewModel.mCurrentQuestionData?.questionLabel
        }

        mBinding.textQuestionDetail.apply {
            text = viewModel.mCurrentQuestionData?.questionData
        }
    }


}
