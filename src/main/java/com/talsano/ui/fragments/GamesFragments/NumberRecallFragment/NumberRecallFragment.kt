/*
 * Runs one number-recall game round by round. Each round shows an instruction screen, then either
 * displays the question number for ten seconds or plays it from a raw audio resource, and then
 * reveals an answer field. On submit, the typed digits are scored by position against the stored
 * answer and passed to insertScoreAndShowAlert. Its callback advances to the next queued question
 * or pops the back stack. The view model must be loaded before setQuestionsData runs, because that
 * call decides isVisualRecall. The mPlayer and isPlayerReleased fields together make sure a player
 * is released at most once.
 */
package com.talsano.ui.fragments.GamesFragments.NumberRecallFragment

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.NumberRecallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.closeKeyboard
import com.talsano.utils.showKeyboard
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberRecallFragment : BaseFragment() {

    private lateinit var mBinding: NumberRecallFragmentBinding

    private lateinit var mPlayer: MediaPlayer

    /**
     * Set true by stopMediaPlayer after release and reset by initializePlayer, so the same player
     * is never stopped or released twice.
     */
    private var isPlayerReleased = false

    private lateinit var viewModel: NumberRecallViewModel

    companion object {
        fun newInstance(): NumberRecallFragment {
            return NumberRecallFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = NumberRecallFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[NumberRecallViewModel::class.java]

        // Arguments are read before the current-question calls because those calls read from what
        // the bundle supplied.
        viewModel.getDataFromBundle(arguments)

        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()

        setQuestionsData()
        setListeners()

        // For the current mode, a false flag starts the answer phase at once. A true flag is
        // cleared and the other mode's flag is set, leaving the instruction screen up until
        // btnNext is pressed.
        if (viewModel.isVisualRecall) {
            if (!Constants.isShowNumberRecallQuestion) {
                showAnswersData()
            } else {
                Constants.isShowNumberRecallQuestion = false
                Constants.isShowAudioNumberRecallQuestion = true
            }
        } else {
            if (!Constants.isShowAudioNumberRecallQuestion) {
                showAnswersData()
            } else {
                Constants.isShowAudioNumberRecallQuestion = false
                Constants.isShowNumberRecallQuestion = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any audio player still held so playback does not outlive the fragment.
        stopMediaPlayer()
    }

    private fun showAnswersData() {
        // Hides the instruction screen; visual rounds then start the ten-second display, and audio
        // rounds start the player and show its logo.
        mBinding.layoutQuestionText.btnNext.visibility = View.GONE
        mBinding.layoutQuestionText.textQuestion.visibility = View.GONE

        if (viewModel.isVisualRecall) {
            mBinding.textNumberQuestion.visibility = View.VISIBLE
            startCountDown()
        } else {
            initializePlayer()
            mBinding.imgAudioLogo.visibility = View.VISIBLE
        }

    }


    private fun initializePlayer() {

        // A previous player is stopped and released before the field is replaced by a new one.
        stopMediaPlayer()

        val questionData = viewModel.mCurrentQuestionData?.questionData ?: ""

        mPlayer = MediaPlayer.create(
            requireContext(), Helper.getResourceFromString(
                questionData,
                "raw"
            )
        )
        isPlayerReleased = false

        setOnMediaPreparedListener(mPlayer)

        setOnMediaCompletionListener()
    }

    private fun setOnMediaCompletionListener() {
        // After playback ends the player is released and the answer field is shown; the keyboard
        // opens only while the fragment still has a context.
        mPlayer.setOnCompletionListener {
            stopMediaPlayer()
            mBinding.imgAudioLogo.visibility = View.GONE
            mBinding.layoutAnswersData.visibility = View.VISIBLE
            mBinding.editTextAnswer.requestFocus()
            context?.let { mBinding.editTextAnswer.showKeyboard() }
        }
    }

    private fun stopMediaPlayer() {
        // The lateinit check is needed because visual rounds never create a player.
        if (this::mPlayer.isInitialized && !isPlayerReleased) {
            if (mPlayer.isPlaying) {
                mPlayer.stop()
            }
            mPlayer.release()
            isPlayerReleased = true
        }
    }

    private fun setOnMediaPreparedListener(player: MediaPlayer) {
        player.apply {
            setOnPreparedListener {
                start()
            }
        }
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener { showAnswersData() }

        mBinding.btnSubmit.setOnClickListener {
            // An empty answer is never scored; the field shows a required-field error instead.
            if (!TextUtils.isEmpty(mBinding.editTextAnswer.text)) {
                calculateResults()
            } else {
                mBinding.editTextAnswer.error = getString(R.string.require_field)
            }
        }
    }

    private fun calculateResults() {

        activity?.let {
            it.closeKeyboard()
        }

        val correctAnswer = viewModel.mCurrentAnswersData?.answersData
        val printNumber = mBinding.editTextAnswer.text.toString()
        var score = 0

        // Compare digit by digit over the shorter string, dividing by the longer one's length
        var longerString: String? = correctAnswer
        var shorterString: String = printNumber
        // Swaps the strings when the typed text is longer; a null answer counts as length 0, so
        // the typed text becomes the longer string.
        if ((longerString?.length ?: 0) < shorterString.length) {
            shorterString = longerString ?: ""
            longerString = printNumber
        }

        if (longerString != null) {
            // Example: answer "48213", typed "482" gives 3 matches out of 5, so 0.6. Typed
            // "4821399" gives 5 matches out of 7, about 0.714. A null answer with typed "12" gives
            // 0 matches out of 2, so 0.0.
            for (index in shorterString.indices) {
                if (longerString[index] == shorterString[index]) {
                    score++
                }
            }
        }

        viewModel.gameScore =
            score.toDouble() / (longerString?.length ?: 0)

        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

        if(viewModel.gameScore < 0){
            viewModel.gameScore =  0.00
        }

        df.format(viewModel.gameScore).toDouble().also { viewModel.gameScore = it }
        Log.d("Score", "${viewModel.gameScore}")

        insertScoreAndShowAlert(viewModel, object : GameCallBack {
            override fun onTherapyTreatment() {
                // Drops the finished question at index 0 and reloads question and answers for the
                // new head. The instruction text is not reloaded. Pressing btnNext
                // programmatically then starts the answer phase for the next round.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    setQuestionsData()
                    mBinding.layoutAnswersData.visibility = View.GONE
                    mBinding.editTextAnswer.text.clear()
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        })

    }

    private fun startCountDown() {
        // Shows the number for 10000 ms; onTick does nothing, and only onFinish swaps the number
        // for the answer field.
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mBinding.textNumberQuestion.visibility = View.GONE
                mBinding.layoutAnswersData.visibility = View.VISIBLE
                mBinding.editTextAnswer.requestFocus()
                context?.let { mBinding.editTextAnswer.showKeyboard() }
            }

        }.start()
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text =
            viewModel.mQuestionInstructions?.questionInstruction

        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
        mBinding.textNumberQuestion.text = viewModel.mCurrentQuestionData?.questionData

        // A missing subCategoryId falls back to 13, so it counts as visual. Example: 14 means
        // visual, while 15 means audio.
        viewModel.isVisualRecall = (viewModel.mCurrentQuestionData?.subCategoryId ?: 13) == 13
                || (viewModel.mCurrentQuestionData?.subCategoryId ?: 14) == 14
    }
}
