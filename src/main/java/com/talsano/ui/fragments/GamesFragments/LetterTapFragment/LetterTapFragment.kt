/*
 * Runs the letter-tap game screen. On activity creation the view model loads the question data,
 * the instruction and game name are shown, and the answers become the option list. Tapping Next
 * fills a ViewFlipper with one full-size TextView per option, which flips by itself while taps are
 * counted in the view model. After the last slide animates in, a two-second timer stops the
 * flipper, computes the score and passes it to insertScoreAndShowAlert.
 */
package com.talsano.ui.fragments.GamesFragments.LetterTapFragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.LetterTapFragmentBinding
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.dpToPxt
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class LetterTapFragment : BaseFragment() {
    lateinit var mBinding: LetterTapFragmentBinding

    private lateinit var viewModel: LetterTapViewModel

    companion object {
        fun newInstance() = LetterTapFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LetterTapFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LetterTapViewModel::class.java)
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        setQuestionsData()
        setListeners()
        // Fills optionsList and correctOption and zeroes the counters; it has to finish before
        // Next is tapped, because startSliderForWords reads optionsList once to build the slides.
        viewModel.initQuestionAndAnswersData()
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            // Hiding the button keeps startSliderForWords from running a second time, which would
            // add another full set of slides to the flipper.
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.viewFlipper.visibility = View.VISIBLE
            startSliderForWords()
        }
    }

    private fun startSliderForWords() {
        for (word in viewModel.optionsList) {
            val textView = TextView(requireContext())
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            textView.layoutParams = params
            textView.text = word
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.drawable.text_selector)
            textView.setTextColor(Color.BLACK)

            textView.textSize = dpToPxt(120)

            textView.setOnClickListener {
                // Disabling the view lets each slide be counted only once, however often it is
                // tapped.
                textView.isEnabled = false
                val text = textView.text
                // Text equal to correctOption counts as a correct tap and any other text as an
                // incorrect one; slides that are never tapped add to neither count.
                if (text == viewModel.correctOption) {
                    viewModel.selectedCorrect += 1
                } else {
                    viewModel.selectedIncorrect += 1
                }
            }

            mBinding.viewFlipper.addView(textView)
        }
        mBinding.viewFlipper.startFlipping()
        mBinding.viewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Runs each time a slide finishes animating in; only when the displayed child is the
            // last one does it start a two-second countdown, which leaves time to tap that slide
            // before scoring.
            override fun onAnimationEnd(animation: Animation) {
                val displayedChild: Int = mBinding.viewFlipper.displayedChild
                if (displayedChild == mBinding.viewFlipper.childCount - 1) {
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            // Stopping the flipper keeps it from wrapping back to the first slide
                            // once the game is hidden and scored.
                            mBinding.viewFlipper.stopFlipping()
                            mBinding.viewFlipper.visibility = View.GONE
                            calculateScores()
                        }


                    }.start()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })


    }

    fun calculateScores() {
        // Score is the share of correct slides tapped minus the share of incorrect slides tapped.
        // For example, with 3 of 4 correct and 1 of 6 incorrect it is 0.75 - 0.1667 = 0.5833,
        // which is stored as 0.58. A kind of slide that never shows has no share.
        viewModel.gameScore = (viewModel.selectedCorrect.toDouble() / viewModel.totalCorrect.coerceAtLeast(1)) -
                (viewModel.selectedIncorrect.toDouble() / viewModel.totalInCorrect.coerceAtLeast(1))
        val dec = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // A negative result is clamped: 0 of 2 correct and 1 of 3 incorrect gives -0.33, which is
        // stored as 0.0.
        if (viewModel.gameScore < 0) {
            viewModel.gameScore = 0.0
        }
        viewModel.gameScore = dec.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel,object : GameCallBack{
            override fun onTherapyTreatment() {
                // When the alert reports a therapy-treatment choice, popping the back stack leaves
                // the game screen.
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text =
            viewModel.mQuestionInstructions?.questionInstruction

        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }


}
