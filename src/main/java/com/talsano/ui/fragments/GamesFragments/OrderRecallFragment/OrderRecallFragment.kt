/*
 * Runs an order-recall game in which the player drags answer images into numbered grid slots and
 * is scored on how many land in the right place. The view model loads the current question from
 * the fragment arguments. The fragment then builds two source columns of draggable images and a
 * row of bordered slots. It shows the instructions and, when the question's delayedRecallMode is
 * "0", plays a slideshow before revealing the answer area. After the score alert, the finished
 * question is dropped from nextQuestionData and every dynamic view is rebuilt for the next
 * question, or the fragment pops itself once none remain.
 */
package com.talsano.ui.fragments.GamesFragments.OrderRecallFragment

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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talsano.R
import com.talsano.databinding.OrderRecallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.ui.customViewsAndWidgets.MyDragEventListener
import com.talsano.ui.customViewsAndWidgets.MyTouchListener
import com.talsano.utils.dpToPxt
import com.talsano.utils.getScreenDimens

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OrderRecallFragment : RecyclerViewBaseFragment() {
    private lateinit var mAdapter: RecyclerViewAdapter
    private lateinit var viewModel: OrderRecallViewModel
    lateinit var mBinding: OrderRecallFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = OrderRecallFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAnswersData and setQuestionsData read gridAnswersList, mQuestionInstructions and
        // mCurrentQuestionData from the view model, so these view model calls must come before
        // them.
        viewModel = ViewModelProvider(this).get(OrderRecallViewModel::class.java)
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.addSliderImages()
        initAnswersData()
        setQuestionsData()
        setListeners()
    }


    private fun initAnswersData() {
        // Even indices go to layoutImageContainer2 and odd ones to layoutImageContainer1. For four
        // answers, images 0 and 2 land in container 2, images 1 and 3 in container 1, and the grid
        // gets four slots labelled 1 to 4.
        for ((index, imageName) in viewModel.gridAnswersList.withIndex()) {
            val mImageView = ImageView(requireContext())
            // Smaller screens get smaller answer images
            val mImageSize =
                if ((activity?.getScreenDimens() ?: 8.0) < 8.0) dpToPxt(90) else dpToPxt(130)
            val mParams = LinearLayout.LayoutParams(mImageSize, mImageSize)
            // These margins are raw pixel values and are not converted from dp.
            mParams.setMargins(0, 10, 0, 10)
            mImageView.layoutParams = mParams
            // calculateScores compares this tag against the expected answer order, so the tag must
            // stay the plain image name.
            mImageView.tag = imageName
            mImageView.setImageResource(Helper.getImagesResourceFromString(imageName))
            mImageView.scaleType = ImageView.ScaleType.FIT_XY
            if (index % 2 == 0) {
                mBinding.layoutImageContainer2.addView(mImageView)
            } else {
                mBinding.layoutImageContainer1.addView(mImageView)
            }

            mImageView.setOnTouchListener(MyTouchListener())

            val mContainerLayout = RelativeLayout(requireContext())
            // This uses the same 8.0 threshold as the image size, and a missing activity falls
            // back to the larger size. Each slot is therefore 10 dp (90 vs 100) or 20 dp (130 vs
            // 150) larger than an image.
            val mContainerSize =
                if ((activity?.getScreenDimens() ?: 8.0) < 8.0) dpToPxt(100) else dpToPxt(150)
            val mLayoutParams = RelativeLayout.LayoutParams(mContainerSize, mContainerSize)
            mContainerLayout.layoutParams = mLayoutParams
            mContainerLayout.setBackgroundResource(R.drawable.border_black)


            val mTextView = TextView(requireContext())
            // The label shares the slot's params object and is added first, so it is always child
            // 0. A placed image is expected at child 1.
            mTextView.layoutParams = mLayoutParams
            mTextView.text = (index + 1).toString()
            mTextView.textSize = 20f // Set the desired font size
            mTextView.setTextColor(Color.BLACK) // Set the desired text color
            mTextView.gravity =
                Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL // Center the text horizontally and vertically

            mContainerLayout.addView(mTextView)
            mBinding.layoutGridImageContainer.addView(mContainerLayout)

            // Slots get a different listener configuration from the two source columns set up in
            // setListeners.
            mContainerLayout.setOnDragListener(MyDragEventListener(true, 1))
        }
    }


    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            // The same flag picks the instruction text in setQuestionsData. "0" plays the
            // slideshow first, and any other value goes straight to the answer area.
            if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
                mBinding.viewFlipper.visibility = View.VISIBLE
                setFlipperView()
            } else {
                showAnswersData()
            }
        }

        mBinding.layoutImageContainer1.setOnDragListener(MyDragEventListener(false, 10))
        mBinding.layoutImageContainer2.setOnDragListener(MyDragEventListener(false, 10))

        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }

    private fun calculateScores() {
        val answersList = ArrayList<String>()
        // Slots are read in grid order, so slot i is matched with questionsDataList[i]. A slot
        // holding only its label contributes an empty string, which never counts as correct unless
        // the expected entry is also empty.
        for (i in 0 until mBinding.layoutGridImageContainer.childCount) {
            val relativeLayout = mBinding.layoutGridImageContainer.getChildAt(i) as RelativeLayout
            if (relativeLayout.childCount > 1) {
                answersList.add((relativeLayout.getChildAt(1).tag.toString()))
            } else answersList.add("")

        }
        var score = 0

        for ((index, answer) in answersList.withIndex()) {
            // questionsDataList needs at least as many entries as there are slots.
            if (answer == viewModel.questionsDataList[index]) {
                score++
            }
        }


        val mDecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // The score is the fraction of correct slots, for example 3 correct out of 4 slots gives
        // 0.75.
        viewModel.gameScore = score / answersList.size.toDouble()
        if (viewModel.gameScore < 0) viewModel.gameScore = 0.0
        viewModel.gameScore = mDecimalFormat.format(viewModel.gameScore).toDouble()

        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // Index 0 is always the current question, so removing it makes the next question
                // current for the view model calls below.
                viewModel.nextQuestionData.removeAt(0)

                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionInstructions()
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    // All four containers are emptied first, otherwise the previous question's
                    // images, slots and slideshow frames would remain alongside the new ones.
                    mBinding.layoutImageContainer2.removeAllViews()
                    mBinding.layoutImageContainer1.removeAllViews()
                    mBinding.layoutGridImageContainer.removeAllViews()
                    mBinding.viewFlipper.removeAllViews()
                    viewModel.addSliderImages()
                    initAnswersData()
                    setQuestionsData()
                    mBinding.layoutAnswersData.visibility = View.GONE
                    // This replays the Next button's handler so the new question continues
                    // straight to the slideshow or the answer area, hiding the instruction text
                    // again.
                    mBinding.layoutQuestionText.btnNext.callOnClick()

                } else requireActivity().supportFragmentManager.popBackStack()

            }
        })
    }


    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text =
            (if (viewModel.nextQuestionData[0].delayedRecallMode == "0") viewModel.mQuestionInstructions?.questionInstruction else viewModel.mQuestionInstructions?.delayedRecallInstruction).toString()
        mBinding.textGameName.text =
            viewModel.mCurrentQuestionData?.questionLabel
    }

    private fun setFlipperView() {
        for (imageResource in viewModel.sliderImageResourcesList) {
            val mDynamicImageView = ImageView(requireContext())
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The images fill the flipper and are stretched with FIT_XY.
            layoutParams.gravity = Gravity.TOP or Gravity.TOP
            mDynamicImageView.layoutParams = layoutParams
            mDynamicImageView.setImageResource(imageResource)
            mDynamicImageView.scaleType = ImageView.ScaleType.FIT_XY
            mBinding.viewFlipper.addView(mDynamicImageView)
        }
        mBinding.viewFlipper.setInAnimation(requireContext(), android.R.anim.fade_in)

        // This listener fires after every fade-in. Only when the last image is showing does it
        // start a 4-second timer that stops flipping and reveals the answers. With three images,
        // the timer starts after the third fades in.
        mBinding.viewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val currentChildIndex = mBinding.viewFlipper.displayedChild
                if (currentChildIndex == mBinding.viewFlipper.childCount - 1) {
                    val countDownTimer = object : CountDownTimer(4000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            mBinding.viewFlipper.stopFlipping() // Stop flipping after the delay
                            showAnswersData()
                        }
                    }
                    countDownTimer.start()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        mBinding.viewFlipper.startFlipping()
    }

    /**
     * This is reached either from the slideshow timer or directly from Next when delayedRecallMode
     * is not "0".
     */
    fun showAnswersData() {
        mBinding.viewFlipper.visibility = View.GONE
        mBinding.layoutAnswersData.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance(): OrderRecallFragment {
            return OrderRecallFragment()
        }
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

}
