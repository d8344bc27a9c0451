/*
 * Runs a timed word-building round in which letter tiles are tapped to build comma-separated
 * words, which are then scored against the accepted answers. On view creation the view model loads
 * the current question from the arguments, then the instructions and title are shown. The next
 * button hides them, reveals the answer area and starts a two-minute countdown. Either submit or
 * the countdown's end scores the text. The base class then stores the score and shows an alert.
 * Its callback either loads the next question into the same view or pops the fragment.
 */
package com.talsano.ui.fragments.GamesFragments.WordGeneratorFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.WordGeneratorFragmentBinding
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import androidx.lifecycle.ViewModelProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WordGeneratorFragment : RecyclerViewBaseFragment() {
    private lateinit var mBinding: WordGeneratorFragmentBinding

    companion object {
        fun newInstance(): WordGeneratorFragment {
            return WordGeneratorFragment()
        }
    }

    private lateinit var mAdapter: RecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = WordGeneratorFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initQuestionAndAnswerData parses mCurrentQuestionData, so it has to run after the other
        // load calls.
        viewModel = ViewModelProvider(this)[WordGeneratorViewModel::class.java]

        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initQuestionAndAnswerData()

        // The timer must exist before the next or submit button can be tapped, because both use
        // it.
        createCounter()
        setListeners()
        setQuestionsData()

        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so that onFinish cannot score after the fragment is destroyed.
        timer.cancel()
    }

    private lateinit var timer: CountDownTimer
    private lateinit var viewModel: WordGeneratorViewModel


    /**
     * mAdapter is lateinit, so this is only valid once initAdapter has run.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun initAdapter() {
        val callBack = object : RecyclerViewAdapter.CallBack {
            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }

            override fun onItemClick(data: Any?, position: Int) {
                // Each tile's data is one letter string from viewModel.words, appended to the
                // answer text.
                updateAnswersText(data as String)
            }

            override fun onViewClicked(view: View, data: Any?) {
            }

            override fun onNoDataFound() {

            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {

                return R.layout.item_word_generator

            }

        }

        // Later rounds clear and refill viewModel.words and then call notifyDataSetChanged on this
        // adapter.
        mAdapter = RecyclerViewAdapter(callBack,viewModel.words)
        // Half of the vertical spacing dimension is passed as the item spacing.
        setUpHorizentalRecyclerView(
            mBinding.recyclerView,
            (resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2)
        )
    }

    private fun createCounter() {
        // 2 * 60 * 1000 = 120000 ms with one-second ticks. onTick does nothing, so only onFinish
        // has an effect.
        timer = object : CountDownTimer((2 * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                calculateScores()
            }
        }
    }


    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel


    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE

            mBinding.layoutAnswersData.visibility = View.VISIBLE
            timer.start()
        }

        mBinding.btnAnswersNext.setOnClickListener {
            // The comma ends the current word, and calculateScores splits on it.
            updateAnswersText(",")
        }

        mBinding.btnSubmit.setOnClickListener {
            // Cancelling first keeps onFinish from scoring the same round a second time.
            timer.cancel()
            calculateScores()
        }
    }

    private fun updateAnswersText(string: String) {
        mBinding.textAnswer.text = "${mBinding.textAnswer.text}$string"
    }

    private fun calculateScores() {
        // A trailing comma yields an empty last chunk, which never matches because empty choices
        // are dropped when loading. A word built twice counts once.
        val textChoices = mBinding.textAnswer.text.toString().split(",")
        val splitted = textChoices.distinct()
        var scoreAdded = 0
        splitted.forEach {
            if (viewModel.answerChoices.contains(it.lowercase(Locale.getDefault()))) {
                scoreAdded += 1
            }
        }

        // For example, "cat,dog,cat," becomes the chunks cat, dog and an empty one. With the
        // choices cat, dog and pig, 2 of 3 match, giving 0.666….
        viewModel.gameScore =
            scoreAdded.toDouble() / viewModel.answerChoices.size.toDouble()

        // Fixed symbols so the formatted score can be parsed back to a Double
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0)
            viewModel.gameScore = 0.0
        // Rounds to at most two decimals, for example 0.666… formats as "0.67" and parses back as
        // 0.67.
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", "${viewModel.gameScore}")
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // Drops the first queued question. If any remain, the same load sequence as in
                // onViewCreated runs again.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {

                    viewModel.getCurrentQuestionInstructions()
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initQuestionAndAnswerData()

                    // The answer area stays visible from the previous round, so the new countdown
                    // starts at once, after the old one is cancelled.
                    mBinding.textAnswer.text = ""
                    timer.cancel()
                    createCounter()
                    timer.start()
                    setListeners()
                    setQuestionsData()
                    // Refreshes the grid after the letters list has been refilled.
                    if (this@WordGeneratorFragment::mAdapter.isInitialized) {
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    // No questions are left, so the game fragment is removed from the back stack.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

        })
    }
}
