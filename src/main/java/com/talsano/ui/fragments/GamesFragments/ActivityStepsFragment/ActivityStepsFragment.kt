/*
 * Runs one question-answering game screen: on view creation the view model loads the arguments,
 * instructions, current question and answers, then parses the question into a shuffled list of
 * options, and the fragment fills the texts and shows the options in a four-column grid. Tapping
 * an option stores its text as the selected answer. Submit scores 1.0 or 0.0 against the correct
 * answer and passes the score to insertScoreAndShowAlert with a callback. That callback drops the
 * finished question from nextQuestionData, then either reloads the next question into the same
 * options list and adapter or pops the back stack when none remain.
 */
package com.talsano.ui.fragments.GamesFragments.ActivityStepsFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.ActivityStepsFragmentBinding
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.util.Locale

class ActivityStepsFragment : RecyclerViewBaseFragment() {

    companion object {
        fun newInstance(): ActivityStepsFragment {
            return ActivityStepsFragment()
        }
    }

    private lateinit var mBinding: ActivityStepsFragmentBinding
    private lateinit var viewModel: ActivityStepsViewModel
    private lateinit var mAdapter: RecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityStepsFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ActivityStepsViewModel::class.java]
        // These calls must keep this order: getCurrentQuestionData fills mCurrentQuestionData,
        // initData parses it, and setQuestionsData and initAdapter read what initData set.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()

        viewModel.initData()
        setQuestionsData()
        setListeners()

        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    /**
     * mAdapter is lateinit, so this throws if it is called before initAdapter has run.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun calculateResult() {
        // Both sides are uppercased because initData stores every option uppercased. A missing
        // model gives a null correct answer, which never matches and scores 0.0.
        val selectAnswer = viewModel.selectedAnswer.uppercase(Locale.getDefault())
        val correctAnswer = viewModel.activityStepsModel?.correct?.uppercase(Locale.getDefault())
        // For example, a selected "WASH HANDS" and a stored correct "Wash hands" both become "WASH
        // HANDS" and score 1.0; any other choice, or no choice, scores 0.0.
        viewModel.gameScore = 1.0.takeIf { selectAnswer == correctAnswer } ?: 0.0
        val df = DecimalFormat("#.##")
        if (viewModel.gameScore < 0.0) {
            viewModel.gameScore = 0.0
        }
        // The "#.##" pattern rounds to at most two decimals, so 1.0 and 0.0 pass through
        // unchanged.
        viewModel.gameScore =
            df.format(viewModel.gameScore).toDouble()

        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                viewModel.nextQuestionData
                    .removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    // The same three calls as in onViewCreated reload the question now at index 0.
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initData()
                    // The next question starts with no step chosen.
                    viewModel.selectedAnswer = ""
                    setQuestionsData()
                    mBinding.recyclerView.clearFocus()
                    // initData cleared and refilled the same options object the adapter was given,
                    // so a full refresh shows the new options.
                    mAdapter.notifyDataSetChanged()
                    // Running the Next listener hides the instruction text and shows the answers
                    // at once for the following question.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    // With no questions left, the game leaves this screen.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        })
    }

    private fun initAdapter() {

        mAdapter = RecyclerViewAdapter(
            object : RecyclerViewAdapter.CallBack {
                override fun onViewClicked(view: View, data: Any?) {
                    // Options hold only the uppercased strings built in initData, so the selection
                    // is stored uppercased too.
                    viewModel.selectedAnswer = data as String
                }

                override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                    return R.layout.item_text_focusable
                }

                override fun onItemClick(data: Any?, position: Int) {

                }

                override fun onItemLongClick(view: View, data: Any?, position: Int) {

                }

                override fun onNoDataFound() {

                }
            },
            viewModel.options
        )

        // Four columns, with half of recycler_vertical_spacing passed for both spacing arguments.
        setUpGridRecyclerView(
            mBinding.recyclerView,
            4,
            resources.getDimensionPixelSize(com.talsano.R.dimen.recycler_vertical_spacing) / 2,
            resources.getDimensionPixelSize(com.talsano.R.dimen.recycler_vertical_spacing) / 2
        )
    }

    private fun setListeners() {

        // The instruction shows first; Next swaps it for the answer area.
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswers.visibility = View.VISIBLE
        }

        mBinding.btnSubmit.setOnClickListener {
            calculateResult()
        }
    }

    private fun setQuestionsData() {
        // A null instruction or model sets null text, which leaves the view blank.
        mBinding.layoutQuestionText.textQuestion.text =
            viewModel.mQuestionInstructions?.questionInstruction

        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel

        mBinding.textQuestionDetail.text = viewModel.activityStepsModel?.question
    }
}
