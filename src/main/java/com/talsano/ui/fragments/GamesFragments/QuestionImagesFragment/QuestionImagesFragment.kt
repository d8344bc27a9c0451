/*
 * Shows one question's instructions, then a grid of answer options, and scores the chosen option
 * as 1 or 0. onViewCreated loads the arguments and the current question into the view model, then
 * initData builds the shuffled options list the adapter displays. Tapping an item stores its value
 * in viewModel.selectedAnswer, and submit compares it with the step's correct answer. After
 * insertScoreAndShowAlert, the callback drops the head of nextQuestionData and reloads the view
 * model for the next question, or pops the back stack when none remain.
 */
package com.talsano.ui.fragments.GamesFragments.QuestionImagesFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.QuestionImagesFragmentBinding
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.getScreenDimens
import java.text.DecimalFormat

class QuestionImagesFragment : RecyclerViewBaseFragment() {

    companion object {
        fun newInstance(): QuestionImagesFragment {
            return QuestionImagesFragment()
        }
    }


    private lateinit var viewModel: QuestionImagesViewModel
    private lateinit var mBinding: QuestionImagesFragmentBinding

    private lateinit var mAdapter: RecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = QuestionImagesFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(QuestionImagesViewModel::class.java)
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        // initData parses mCurrentQuestionData, so the question data must be loaded before it
        // runs.
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initData()
        setQuestionsData()
        setListeners()
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    /**
     * Returns the adapter built in initAdapter; being lateinit, reading it before initAdapter has
     * run throws.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    /**
     * The score is all-or-nothing: 1.0 only when selectedAnswer equals the step's correct value,
     * otherwise 0.0.
     */
    private fun calculateResult() {
        if (viewModel.selectedAnswer == viewModel.activityStepsModel?.correct)
            viewModel.gameScore = 1.0
        else
            viewModel.gameScore = 0.0

        //insert total score
        val df = DecimalFormat("#.##")// format with 2 decimal points...

        if (viewModel.gameScore < 0.0)
            viewModel.gameScore = 0.0

        // Formatting with "#.##" and parsing back keeps at most two decimals, so 1.0 becomes "1"
        // and then 1.0 again.
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())

        // The callback runs after the score is stored and the alert is shown, and moves on to the
        // next question.
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // The current question sits at the head of nextQuestionData, so removing index 0
                // advances the queue.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionInstructions()
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initData()
                    // The next question starts with no answer chosen.
                    viewModel.selectedAnswer = ""
                    setQuestionsData()
                    mBinding.recyclerView.clearFocus()
                    // initData refilled the options list the adapter was built with, so a refresh
                    // normally suffices; the else branch only covers an adapter not yet created.
                    if (::mAdapter.isInitialized)
                        mAdapter.notifyDataSetChanged()
                    else
                        initAdapter()
                    // Runs the same listener as a tap on Next, so later questions open straight on
                    // the answers without the instruction step.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else
                    requireActivity().supportFragmentManager.popBackStack()
            }

        })
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(
            object : RecyclerViewAdapter.CallBack {
                override fun onItemClick(data: Any?, position: Int) {
                }

                override fun onNoDataFound() {
                }

                override fun onViewClicked(view: View, data: Any?) {
                    // The tapped option's value becomes the answer that calculateResult compares
                    // against the correct one.
                    viewModel.selectedAnswer = (data as String)
                }

                // Every option uses the same focusable text layout, whatever its position.
                override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                    return R.layout.item_text_focusable
                }

                override fun onItemLongClick(view: View, data: Any?, position: Int) {
                }
            }, viewModel.options
        )

        setUpGridRecyclerView(
            mBinding.recyclerView,
            if ((activity?.getScreenDimens() ?: 7.0) > 7.5) 3 else 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2
        )
    }

    private fun setListeners() {
        // Next hides the instructions and reveals the answers layout.
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswers.visibility = View.VISIBLE
        }

        mBinding.btnSubmit.setOnClickListener { calculateResult() }
    }

    private fun setQuestionsData() {
        // Null-safe reads: a missing instruction, question or step sets the text to null.
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
        mBinding.textQuestionDetail.text = viewModel.activityStepsModel?.activity
    }
}
