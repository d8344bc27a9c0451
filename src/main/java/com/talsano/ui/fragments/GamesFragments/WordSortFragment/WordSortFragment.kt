/*
 * Runs a word-sorting game screen: words from the view model become draggable-looking text tiles
 * split over two columns, and on submit each tile's screen position decides which group it was
 * sorted into. The view model is loaded in a fixed order before any views are built, and it holds
 * all shared state: question data, the tile list, the screen bounds and the selected and answer
 * groups. Scoring compares the selected groups with the answer groups, rounds the ratio and hands
 * it to the base class. Its callback either loads the next question into the same views or leaves
 * the screen.
 */
package com.talsano.ui.fragments.GamesFragments.WordSortFragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.WordSortFragmentBinding
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.customViewsAndWidgets.MyDragEventListener
import com.talsano.ui.customViewsAndWidgets.MyTouchListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WordSortFragment : BaseFragment() {
    /**
     * Set in onCreateView and used from onViewCreated onward; touching it earlier throws because
     * it is lateinit.
     */
    private lateinit var mBinding: WordSortFragmentBinding
    private lateinit var viewModel: WordSortViewModel

    companion object {

        fun newInstance(): WordSortFragment {
            return WordSortFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = WordSortFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The view model calls run in this order because each step reads what the previous one loaded,
     * and setQuestionsData needs initQuestionAndAnswerData to have filled questionsList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(WordSortViewModel::class.java)
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initQuestionAndAnswerData()

        setListeners()
        setQuestionsData()

        // The flag is global: when set, the instruction text stays up once and is then cleared, so
        // later screens open straight on the answers.
        if (!Constants.isShowWordQuestion) {
            showAnswersQuestion()
        } else {
            Constants.isShowWordQuestion = false
        }

    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            showAnswersQuestion()

        }
        mBinding.btnSubmit.setOnClickListener {

            // Bounds must be read before classifying tiles, and the selected groups are cleared so
            // a repeated submit does not count tiles twice.
            initXYValuesOfViews()
            viewModel.mSelectedGroup_A.clear()
            viewModel.mSelectedGroup_B.clear()

            for (tv in viewModel.listTextView) {
                detectPosOfViews(tv)
            }

            Log.d("Values Sorted", "Sorted")
            calculateScore()
        }


        mBinding.layoutLeft.setOnDragListener(MyDragEventListener(false, 10))

        mBinding.layoutRight.setOnDragListener(MyDragEventListener(false, 10))

        mBinding.viewBlue.setOnDragListener(MyDragEventListener(false, 10))

        mBinding.viewRed.setOnDragListener(MyDragEventListener(false, 10))

    }

    /**
     * The red view's left edge and top edge and the blue view's left edge together form the bounds
     * used by detectPosOfViews.
     */
    private fun initXYValuesOfViews() {
        val location_viewRed = IntArray(2)
        mBinding.viewRed.getLocationOnScreen(location_viewRed)

        viewModel.xLeftValue = location_viewRed[0]
        viewModel.yValue = location_viewRed[1]

        val location_viewBlue = IntArray(2)
        mBinding.viewBlue.getLocationOnScreen(location_viewBlue)

        viewModel.xRightValue = location_viewBlue[0]
    }

    private fun showAnswersQuestion() {
        mBinding.layoutQuestionText.btnNext.setVisibility(View.GONE)
        mBinding.layoutQuestionText.textQuestion.setVisibility(View.GONE)
        mBinding.layoutAnswers.setVisibility(View.VISIBLE)
    }


    private fun calculateScore() {
        var GroupA_points = 0
        var GroupB_points = 0

        // Only the first mAnswerGroup_A.size selections are checked against answer A, so extra
        // tiles in a column are ignored.
        for (i in 0 until viewModel.mAnswerGroup_A.size) {
            if (viewModel.mSelectedGroup_A.size > i) {
                if (viewModel.mAnswerGroup_A.contains(viewModel.mSelectedGroup_A[i])) {
                    ++GroupA_points
                }
            }

        }
        // If no tile in the first column matches answer A, that column is scored against answer B
        // instead, so a column holding the other group's words still earns points. For example,
        // with A = [CAT, DOG] and B = [RED, BLUE], a first column of RED and BLUE scores 0 against
        // A and then 2 against B.
        if (GroupA_points == 0) {
            for (i in 0 until viewModel.mAnswerGroup_B.size) {
                if (viewModel.mSelectedGroup_A.size > i) {
                    if (viewModel.mAnswerGroup_B.contains(viewModel.mSelectedGroup_A[i])) {
                        ++GroupA_points
                    }
                }

            }
        }

        for (i in 0 until viewModel.mAnswerGroup_A.size) {
            if (viewModel.mSelectedGroup_B.size > i) {
                if (viewModel.mAnswerGroup_A.contains(viewModel.mSelectedGroup_B[i])) {
                    ++GroupB_points
                }
            }

        }
        if (GroupB_points == 0) {
            for (i in 0 until viewModel.mAnswerGroup_B.size) {
                if (viewModel.mSelectedGroup_B.size > i) {
                    if (viewModel.mAnswerGroup_B.contains(viewModel.mSelectedGroup_B[i])) {
                        ++GroupB_points
                    }
                }

            }
        }

        val total_correct_entries = GroupA_points + GroupB_points
        val total_entries =
            viewModel.mAnswerGroup_A.size + viewModel.mAnswerGroup_B.size

        viewModel.gameScore = total_correct_entries / total_entries.toDouble()
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0) {
            viewModel.gameScore = 0.0
        }
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : GameCallBack {
            override fun onTherapyTreatment() {
                // The current question sits at index 0 and is dropped before deciding whether
                // another one follows.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    // Old tiles are only hidden here, not removed from the layouts, before the
                    // next question's tiles are added.
                    for (view in viewModel.listTextView) {
                        view.setVisibility(View.GONE)
                    }
                    viewModel.initQuestionAndAnswerData()
                    setQuestionsData()
                    // Skips the instruction screen for the next question by running the same code
                    // as the next button.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {

                    requireActivity().supportFragmentManager.popBackStack()
                }

            }
        })
    }


    /**
     * A tile counts only if its top is below the red view's top. It goes to group A when its x
     * lies between the red and blue left edges, and to group B otherwise; tiles above that line
     * are left out of both groups.
     */
    private fun detectPosOfViews(tv: TextView) {
        val location_textView = IntArray(2)
        tv.getLocationOnScreen(location_textView)

        Log.d("ViewRed", "x=" + location_textView[0] + " y=" + location_textView[1])
        if (location_textView[1] > viewModel.yValue) {
            if (viewModel.xLeftValue <= location_textView[0] && location_textView[0] <= viewModel.xRightValue) {
                viewModel.mSelectedGroup_A.add(tv.text.toString())
            } else {
                viewModel.mSelectedGroup_B.add(tv.text.toString())
            }
        }
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.setText(viewModel.mQuestionInstructions?.questionInstruction)
        mBinding.textGameName.setText(viewModel.mCurrentQuestionData?.questionLabel)

        var currentIndex = 0
        var isLeft = true
        // Each word becomes a fixed-size tile with a touch listener and is added to listTextView,
        // the list that submit scans.
        for (item in viewModel.questionsList) {
            val tv = TextView(requireContext())
            tv.setText(item.uppercase(Locale.getDefault()))
            tv.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_sky_blue
                )
            )
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.BLACK)
            tv.setTextSize(25F)
            tv.setOnTouchListener(MyTouchListener())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.height = resources.getDimensionPixelOffset(R.dimen._40dp)
            params.width = resources.getDimensionPixelOffset(R.dimen._300dp)
            tv.layoutParams = params

            // From the middle of the list on, words go to the right column
            if (currentIndex != 0) {
                // With 6 words, words 0 to 2 go left and 3 to 5 go right; with 5 words, 0 to 2 go
                // left and 3 and 4 go right.
                if (currentIndex == (viewModel.questionsList.size + 1) / 2)
                    isLeft = false
            }
            // The same params object is already attached to tv, so this margin still applies when
            // the view is added.
            params.setMargins(0, 10, 0, 0)

            if (isLeft) {
                mBinding.layoutLeft.addView(tv)
            } else {
                mBinding.layoutRight.addView(tv)
            }
            viewModel.listTextView.add(tv)
            currentIndex++

        }
    }

}
