/*
 * Runs a connect-the-dots game: the ViewModel loads the question, then the fragment shows its
 * instruction and, once the next button is pressed, a grid of tappable circular dots. Each tap
 * links the previous dot to the tapped one and appends the tapped dot's text to the ViewModel's
 * selectionList. On submit, that tap order is compared position by position with the expected
 * answer list. The result is a score between 0 and 1, rounded to two decimals, which is passed to
 * the base fragment's score-and-alert helper.
 */
package com.talsano.ui.fragments.GamesFragments.ConnectDotsFragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.percentlayout.widget.PercentRelativeLayout
import com.talsano.R
import com.talsano.databinding.ConnectDotsFragmentBinding
import com.talsano.ui.base.BaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ConnectDotsFragment : BaseFragment() {

    /**
     * Most recently tapped dot, used as the start of the next line; it stays null until the first
     * tap, so the first tap draws nothing.
     */
    private var mStartTextView: TextView? = null
    private lateinit var viewModel: ConnectDotsViewModel

    private lateinit var mBinding: ConnectDotsFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ConnectDotsFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ConnectDotsViewModel::class.java)
        // These calls must run in this order because initData parses the question and answer data
        // that the earlier calls load, and the views built below read the lists that initData
        // fills.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initData()

        setQuestionsData()
        setAnswersData()
        setListeners()
    }

    /**
     * Builds one circular label per entry in questionsData and places it by xAxis and yAxis as
     * percent margins, which PercentRelativeLayout reads as fractions of the container, so 0.25
     * puts the dot a quarter of the way in.
     */
    private fun setAnswersData() {

        for (item in viewModel.questionsData) {
            val textView = TextView(requireContext())
            textView.text = item.value

            val layoutParams = PercentRelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layoutParams.percentLayoutInfo.leftMarginPercent = item.xAxis.toFloat()
            layoutParams.percentLayoutInfo.topMarginPercent = item.yAxis.toFloat()

            textView.layoutParams = layoutParams
            textView.setBackgroundResource(R.drawable.circle_grey)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(Color.WHITE)
            textView.textSize = 18F
            // Each tap draws a line from the previous dot to this one and appends this dot's text,
            // so the tap order becomes the answer; tapping a dot again appends its text again.
            textView.setOnClickListener {
                val startTextView = mStartTextView
                val currentTextView = it as TextView

                if (startTextView != null) {
                    mBinding.questionsData.drawLine(startTextView, currentTextView)
                }
                mStartTextView = currentTextView
                viewModel.selectionList.add(textView.text.toString())
                changeBackGround(textView)
            }

            mBinding.questionsData.addView(textView)
            viewModel.listTextView.add(textView)
        }
    }

    /**
     * Resets every registered dot to grey except the given one, which turns red, so only the
     * latest tap stays highlighted.
     */
    private fun changeBackGround(pTextView: TextView) {
        for (item in viewModel.listTextView) {
            if (item == pTextView)
                item.setBackgroundResource(R.drawable.circle_red)
            else
                item.setBackgroundResource(R.drawable.circle_grey)
        }
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }

    private fun setListeners() {
        // The dots stay hidden until this button hides both the instruction text and itself.
        mBinding.layoutQuestionText.btnNext.setOnClickListener{
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.questionsData.visibility = View.VISIBLE

        }

        mBinding.btnSubmit.setOnClickListener {
            calculateResults()
        }
    }

    private fun calculateResults() {
        var list1 = viewModel.answersDataList
        var list2 = viewModel.selectionList
        // After this swap list1 is the shorter list (or either one when the sizes are equal) and
        // list2 the longer one, so indexing list2 by list1's indices stays in range.
        if (list1.size >= list2.size) {
            val temp = list1
            list1 = list2
            list2 = temp
        }

        // Compare position by position over the shorter list; the score is relative to the longer list
        var correctLinesCount = 0
        for (index in list1.indices) {
            if (list2[index] == list1[index]) {
                correctLinesCount++
            }
        }

        // For example, expected A,B,C,D against taps A,B,X gives 2 matches over 4, a score of 0.5.
        viewModel.gameScore = correctLinesCount.toDouble() / list2.size
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

        if (viewModel.gameScore < 0) {
            viewModel.gameScore = 0.0
        }
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        // The callback closes the game by popping the activity's back stack when
        // onTherapyTreatment is called.
        insertScoreAndShowAlert(viewModel,object : GameCallBack {
            override fun onTherapyTreatment() {
                requireActivity().supportFragmentManager.popBackStack()
            }

        })
    }

    companion object {
        fun newInstance() = ConnectDotsFragment()
    }
}
