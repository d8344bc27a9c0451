/*
 * Runs one question-and-answer game screen at a time, with the question loaded by the view model
 * from the fragment arguments. It first shows an instruction text. Next then reveals either an
 * answer prompt or a bundled audio clip, and the answer data follows after the prompt or when the
 * clip finishes. The Correct and Incorrect buttons set the view model's score and hand it to
 * insertScoreAndShowAlert. Its callback drops the answered question and either loads the next one
 * or pops the back stack. Audio runs through one MediaPlayer, polled each second by a main-looper
 * handler, and stopMediaPlayer must release it before a new one is made or the screen is
 * destroyed.
 */
package com.talsano.ui.fragments.GamesFragments.QuestionCorrectFragment

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.QuestionCorrectFragmentBinding
import com.talsano.helper.Helper
import com.talsano.ui.base.BaseFragment
import java.util.concurrent.TimeUnit

class QuestionCorrectFragment : BaseFragment() {

    private lateinit var viewModel: QuestionCorrectViewModel
    private lateinit var mBinding: QuestionCorrectFragmentBinding
    private lateinit var mPlayer: MediaPlayer
    /**
     * Needed because the lateinit check alone cannot tell a released player from a live one, and
     * releasing twice must be avoided.
     */
    private var isPlayerReleased: Boolean = false
    private lateinit var runnable: Runnable
    private lateinit var handler: Handler
    /**
     * True means the player is paused, so the next tap resumes it; it starts false because the
     * player starts itself on prepare.
     */
    private var isPlay: Boolean = false
    /**
     * Clip duration and current position, both in milliseconds.
     */
    private var actualTime: Int = 0
    private var currentTime: Int = 0

    companion object{
        fun newInstance(): QuestionCorrectFragment {
            return QuestionCorrectFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = QuestionCorrectFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[QuestionCorrectViewModel::class.java]
        viewModel.getDataFromBundle(arguments)
        // setQuestionsData reads the view model's question fields, so it runs after these loading
        // calls.
        viewModel.getCurrentQuestionInstructions()

        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()

        viewModel.initQuestionsData()

        setQuestionsData()

        // A one-shot flag: when set, this screen keeps the instruction text visible and clears the
        // flag, so later screens go straight to the answer stage.
        if (!Constants.isShowQuestion) showAnswersQuestion()
        else Constants.isShowQuestion = false

        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the seek-bar polling so the runnable does not touch a released player or a dead
        // view.
        stopMediaPlayer()
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            showAnswersQuestion()
        }

        mBinding.btnAnswersNext.setOnClickListener {
            mBinding.layoutAnswersQuestion.visibility = View.GONE
            mBinding.layoutAnswersData.visibility = View.VISIBLE
        }

        mBinding.btnCorrect.setOnClickListener {
            viewModel.gameScore = 1.0
            saveAnswerAndCallNextQuestion()
        }

        mBinding.btnIncorrect.setOnClickListener {
            viewModel.gameScore = 0.0
            saveAnswerAndCallNextQuestion()
        }

        mBinding.playPauseButton.setOnClickListener {
            playPauseMedia()
        }
    }

    private fun saveAnswerAndCallNextQuestion() {
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : GameCallBack {
            override fun onTherapyTreatment() {
                // The head of nextQuestionData is the question just answered; removing it makes
                // the next entry current.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()

                    viewModel.initQuestionsData()
                    setQuestionsData()

                    mBinding.layoutAnswersData.visibility = View.GONE
                    // Clicks the Next button in code, even though it is hidden, so the new
                    // question opens directly at the audio or answer stage.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else requireActivity().supportFragmentManager.popBackStack()

            }
        })
    }

    private fun showAnswersQuestion() {
        mBinding.layoutQuestionText.btnNext.visibility = View.GONE
        mBinding.layoutQuestionText.textQuestion.visibility = View.GONE

        // A null or empty audiofile skips the player and shows the answer prompt at once;
        // otherwise the answer data appears from the completion listener.
        if (TextUtils.isEmpty(viewModel.questionCorrectModel?.audiofile)) {
            mBinding.layoutAnswersQuestion.visibility = View.VISIBLE
        } else {
            initializePlayer()
            mBinding.layoutAudioPlayer.visibility = View.VISIBLE
        }
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
        mBinding.textAnswersQuestion.text = viewModel.questionCorrectModel?.correct

        // A missing sub-category id is treated as 25, which also shows the prompt word
        mBinding.textAnswer.text =
                when (viewModel.mCurrentQuestionData?.subCategoryId ?: 25) {
                    // Example for 25: answersData "cat|dog" shows "cat" as the prompt word and
                    // "dog" as the correct answer; 26 shows the model's correct field, and every
                    // other id shows correctAnswer.
                    26 -> "${getString(R.string.correct_answer)} ${viewModel.questionCorrectModel?.correct}"
                    25 -> {
                        "${getString(R.string.prompWord)} ${viewModel.mCurrentAnswersData?.answersData?.split("|")?.get(0)}" +
                                "\n${getString(R.string.correct_answer)} ${viewModel.mCurrentAnswersData?.answersData?.split("|")?.get(1)}"
                    }
                    else -> "${getString(R.string.correct_answer)} ${viewModel.questionCorrectModel?.correctAnswer}"
                }
    }

    private fun stopMediaPlayer(){
        if (::mPlayer.isInitialized && !isPlayerReleased) {
            handler.removeCallbacks(runnable)
            if (mPlayer.isPlaying) {
                mPlayer.stop()
            }
            mPlayer.release()
            isPlayerReleased = true
            mBinding.seekBar.progress = 0
        }

        // The time labels reset to zero even when no player was ever created.
        setPlayerTime(mBinding.currentAudioTimeTv, 0)
        setPlayerTime(mBinding.totalAudioTimeTv, 0)
    }

    private fun playPauseMedia() {
        if(isPlay){
            mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
            mPlayer.start()
            isPlay = false
        } else {
            // The guard covers a tap before any player exists, which still flips isPlay.
            if (::mPlayer.isInitialized) {
                mBinding.playPauseButton.setImageResource(R.drawable.ic_play)
                mPlayer.pause()
            }
            isPlay = true
        }
    }

    private fun initializePlayer() {
        stopMediaPlayer()

        mPlayer = MediaPlayer.create(
            requireContext(),
            Helper.getResourceFromString(viewModel.questionCorrectModel?.audiofile ?: "", "raw")
        )
        isPlayerReleased = false
        // MediaPlayer.create returns an already prepared player, so duration is readable right
        // away in updateSeekBar.
        setOnMediaPreparedListener(mPlayer)

        updateSeekBar()
        setOnMediaCompletionListener()
        setOnSeekBarChangeListener()

        mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
    }

    private fun setOnMediaPreparedListener(player: MediaPlayer) {
        player.setOnPreparedListener {
            player.start()
            player.seekTo(0)

            actualTime = mPlayer.duration
            currentTime = mPlayer.currentPosition

            setPlayerTime(mBinding.totalAudioTimeTv, actualTime.toLong())
        }
    }

    /**
     * Example: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds.
     */
    private fun setPlayerTime(textView: AppCompatTextView, time: Long) {
        textView.text = String.format(
            getString(R.string.player_time_format_str),
            TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(time) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(time)
                    )
        )
    }


    private fun setOnSeekBarChangeListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Seek bar progress is in seconds
                if (fromUser) mPlayer.seekTo(progress * 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setOnMediaCompletionListener() {
        mPlayer.setOnCompletionListener {
            // Releasing here ends the polling, and the screen moves on to the answer data.
            stopMediaPlayer()
            mBinding.layoutAudioPlayer.visibility = View.GONE
            mBinding.layoutAnswersData.visibility = View.VISIBLE
        }
    }

    private fun updateSeekBar() {
        // Whole seconds, truncated: a 95500 ms clip gives a max of 95.
        mBinding.seekBar.max = mPlayer.duration / 1000
        handler = Handler(Looper.getMainLooper())
        // Re-posts itself every 1000 ms until stopMediaPlayer removes it.
        runnable = Runnable {
            currentTime = mPlayer.currentPosition
            setPlayerTime(mBinding.currentAudioTimeTv, currentTime.toLong())

            mBinding.seekBar.progress = mPlayer.currentPosition / 1000
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }
}
