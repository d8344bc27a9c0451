/*
 * Runs a red/yellow matching game: after the instruction text is dismissed, a ViewFlipper shows
 * one colored shape per entry of the view model's question list, and the user presses red or
 * yellow for each. Each press is stored in selectionList at the index of the shape on screen. The
 * answer buttons are then disabled until the next shape's in-animation ends. Once the last shape
 * has animated in, a two-second timer stops the flipper and scores the selections against
 * answersList. The score is handed to insertScoreAndShowAlert, whose callback pops the back stack.
 */
package com.talsano.ui.fragments.GamesFragments.OppositesFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.OppositesFragmentBinding
import com.talsano.ui.base.BaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OppositesFragment : BaseFragment() {

    private lateinit var viewModel: OppositesViewModel

    lateinit var mBinding: OppositesFragmentBinding

    companion object {
        fun newInstance(): OppositesFragment {
            return OppositesFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = OppositesFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OppositesViewModel::class.java)

        viewModel.getDataFromBundle(arguments)

        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()

        setQuestionsData()

        setListeners()

        // This splits the question and answer strings into lists after the listeners are set.
        // Nothing reads those lists until the Next button is pressed, so they are filled before
        // any slide or answer uses them.
        viewModel.initQuestionAndAnswersData()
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
            // The button is hidden before the slides are built. Each run adds a full set of frames
            // to the flipper, so this keeps it to one run.
            startSliderForWords()
        }

        mBinding.btnRed.setOnClickListener {
            // Both buttons stay disabled until the next slide finishes animating in, so each shape
            // gets at most one recorded answer, in the place of the shape on screen.
            viewModel.selectionList[mBinding.viewFlipper.displayedChild] = "R"
            disableEnableAnswersButton(false)
            Log.d("Cliked", "Red")
        }

        mBinding.btnYellow.setOnClickListener {
            viewModel.selectionList[mBinding.viewFlipper.displayedChild] = "Y"
            disableEnableAnswersButton(false)
            Log.d("Cliked", "Yellow")
        }

    }

    /**
     * The red and yellow buttons are always switched together, so the user can never answer with
     * one color while the other is blocked.
     */
    private fun disableEnableAnswersButton(value: Boolean) {
        mBinding.btnYellow.isEnabled = value
        mBinding.btnRed.isEnabled = value
    }

    /*
     * This is For Flipping Or Sliding
     *
     * */
    private fun startSliderForWords() {
        // Each question entry becomes one full-size frame. "R" gets a red drawable and any other
        // token gets a yellow one. For example, "R|Y|R" gives red, yellow, red.
        for (shape in viewModel.questionsList) {
            val shapeLayout = FrameLayout(requireContext())
            val param =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            param.gravity = Gravity.CENTER
            shapeLayout.layoutParams = param
            when (shape) {
                "R" -> shapeLayout.background = ContextCompat.getDrawable(requireContext(), getRedDrawAble())
                else -> shapeLayout.background = ContextCompat.getDrawable(requireContext(), getYellowDrawAble())
            }
            mBinding.viewFlipper.addView(shapeLayout)
        }

        mBinding.viewFlipper.startFlipping()
        // The listener is on the flipper's in-animation, so it fires once each time a shape
        // finishes sliding in. That is when the buttons are re-enabled for that shape.
        mBinding.viewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                disableEnableAnswersButton(true)
                val displayedChild = mBinding.viewFlipper.displayedChild
                // After the last shape has been shown, wait briefly and then score the game
                if (displayedChild == mBinding.viewFlipper.childCount - 1) {
                    // The ticks are ignored. Only the finish after 2000 ms matters, and it ends
                    // the game.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            mBinding.viewFlipper.stopFlipping()
                            mBinding.viewFlipper.visibility = View.GONE
                            calculateScores()
                        }
                    }.start()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * The counter kept in the view model cycles 1 to 4 so that consecutive yellow slides change
     * shape. For example, 0 becomes 1 (triangle), and 4 becomes 5, which wraps to 1.
     */
    private fun getYellowDrawAble(): Int {
        viewModel.yellowShapeIndex += 1
        if (viewModel.yellowShapeIndex > 4) viewModel.yellowShapeIndex = 1

        return when (viewModel.yellowShapeIndex) {
            1 -> R.drawable.triangle_yellow
            2 -> R.drawable.polygone_yellow
            3 -> R.drawable.oval_yellow
            else -> R.drawable.background_yellow
        }
    }

    /**
     * This works like the yellow picker but walks the red drawables in its own order, using a
     * separate counter.
     */
    private fun getRedDrawAble(): Int {
        viewModel.redShapeIndex += 1
        if (viewModel.redShapeIndex > 4) viewModel.redShapeIndex = 1
        return when (viewModel.redShapeIndex) {
            1 -> R.drawable.background_red
            2 -> R.drawable.polygone_red
            3 -> R.drawable.oval_red
            else -> R.drawable.triangle_red
        }
    }

    /**
     * The score is the number of positional matches divided by the size of answersList. For
     * example, with answers [R,Y,R] and selections [R,"",Y], only index 0 matches, so the score is
     * 1/3 ≈ 0.333. Formatting with "#.##" turns that into "0.33", which becomes 0.33.
     */
    fun calculateScores() {
        val answerSize = viewModel.answersList.size.toDouble()
        val count = viewModel.selectionList.size
        var correctAnswer = 0.0
        // Each shape's selection is compared with its answer, so shapes left unanswered ("") lower
        // the score and shift no later answer.
        for (i in 0 until count) {
            if (viewModel.selectionList[i] == viewModel.answersList[i]) {
                correctAnswer++
            }
        }
        viewModel.gameScore = correctAnswer / answerSize
        val precision = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0)
            viewModel.gameScore = 0.0
        viewModel.gameScore = precision.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())

        // When the callback reports onTherapyTreatment, the game fragment is popped off the back
        // stack.
        insertScoreAndShowAlert(viewModel, object : GameCallBack {
            override fun onTherapyTreatment() {
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }

}
