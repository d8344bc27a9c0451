/*
 * Runs a name-match game: after an instruction screen, it either plays each item's audio clip
 * beside its image, one after another, or, in delayed-recall mode, skips straight to the answers.
 * In the answer phase each item's image is shown above a two-column grid of text options, and the
 * user taps one and presses next. The shared view model holds the game state: the item list,
 * questionIndex, selectedAnswer, correctAnswers and gameScore. After the last item, correctAnswers
 * divided by the item count, rounded to two decimals, is passed to insertScoreAndShowAlert, whose
 * callback pops the back stack.
 */
package com.talsano.ui.fragments.GamesFragments.NameMatchFragment

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talsano.R
import com.talsano.databinding.NameMatchFragmentBinding
import com.talsano.helper.Helper
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

class NameMatchFragment : RecyclerViewBaseFragment() {


    companion object {
        fun newInstance(): NameMatchFragment {
            return NameMatchFragment()
        }
    }

    private lateinit var mBinding: NameMatchFragmentBinding
    private lateinit var viewModel: NameMatchViewModel
    private var mAdapter: RecyclerViewAdapter? = null
    private var mPlayer: MediaPlayer? = null
    /**
     * True after the play/pause button has paused playback, so the next press resumes; false while
     * playing.
     */
    private var isPlay = false
    /**
     * Clip duration in milliseconds, set when the player is prepared.
     */
    private var actualTime: Int = 0
    private var currentTime: Int = 0
    /**
     * Both are created anew in updateSeekBar for each clip; stopMediaPlayer reads them only when
     * mPlayer is non-null, which happens only after updateSeekBar has run.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            NameMatchFragmentBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(NameMatchViewModel::class.java)
        // These view-model loaders run before setQuestionsData and the next button read
        // nextQuestionData[0], mQuestionInstructions and mCurrentQuestionData.
        viewModel.getDataFromBundle(this.arguments)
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
     * Releases the player and cancels the once-a-second ticker so audio does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        // Throws if called before initAdapter has assigned mAdapter.
        return mAdapter!!
    }

    private fun setListeners() {
        //Start Game Button Click Listener

        mBinding.layoutQuestionText.btnNext.setOnClickListener {

            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            // A delayedRecallMode of "0" starts the listening phase at the current index; any
            // other value resets to item 0 and opens the answer phase with no audio.
            if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
                mBinding.layoutQuestionsData.visibility = View.VISIBLE
                initializePlayer()
            } else {
                viewModel.questionIndex = 0
                mBinding.layoutAnswersOptions.visibility = View.VISIBLE
                mBinding.layoutQuestionsData.visibility = View.GONE
                updateImageAndOptions()
            }
        }

        //Play/Pause Button click Listener
        mBinding.playPauseButton.setOnClickListener {
            playPauseMedia()
        }

        mBinding.btnOptionNext.setOnClickListener {
            updateDataForNextOption()
        }
    }

    private fun updateDataForNextOption() {
        if (viewModel.selectedAnswer == viewModel.nameMatchList[viewModel.questionIndex].text) {
            viewModel.correctAnswers += 1
        }
        // With four items (indices 0 to 3), a press at index 3 scores that item and then finishes
        // the game instead of advancing.
        if (viewModel.questionIndex != viewModel.nameMatchList.size - 1) {
            viewModel.questionIndex += 1
            updateImageAndOptions()
        } else {
            calculateResult()
        }
    }

    private fun calculateResult() {
        viewModel.gameScore = viewModel.correctAnswers.toDouble() / viewModel.nameMatchList.size
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0)
            viewModel.gameScore = 0.0
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
               requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }

    /**
     * Only the image and the selection change per item; the option grid keeps the list it was
     * given in initAdapter.
     */
    private fun updateImageAndOptions() {
        mBinding.imageOptions.setImageResource(
            Helper.getImagesResourceFromString(
                viewModel.nameMatchList[viewModel.questionIndex].image
            )
        )
        // Drops focus left on an option from the previous item before the next choice.
        mBinding.recyclerView.clearFocus()
        viewModel.selectedAnswer = ""
    }

    private fun stopMediaPlayer() {
        if (mPlayer != null) {
            // The ticker is removed first because its runnable dereferences mPlayer with !!, which
            // would throw once mPlayer is null.
            handler.removeCallbacks(runnable)
            if (mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }
            mPlayer!!.release()
            mPlayer = null
            mBinding.seekBar.progress = 0
        }
        // Both time labels are reset even when no player exists.
        setPlayerTime(mBinding.currentAudioTimeTv, 0)
        setPlayerTime(mBinding.totalAudioTimeTv, 0)
    }

    /**
     * Toggles by isPlay: when true it resumes and shows the pause icon; otherwise it pauses an
     * existing player and shows the play icon.
     */
    private fun playPauseMedia() {
        if (isPlay) {

            mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
            mPlayer!!.start()
            isPlay = false
        } else {
            if (mPlayer != null) {

                mBinding.playPauseButton.setImageResource(R.drawable.ic_play)
                mPlayer!!.pause()
            }
            isPlay = true
        }
    }

    private fun initializePlayer() {
        // Any earlier player is stopped and released before its reference is replaced by the next
        // clip's player.
        stopMediaPlayer()
        // The audio resource is looked up by the item's name in the "raw" resource type.
        mPlayer = MediaPlayer.create(
            requireContext(),
            Helper.getResourceFromString(
                viewModel.nameMatchList[viewModel.questionIndex].audio, "raw"
            )

        )
        // The listeners and seek bar are wired to this player right after creation; updateSeekBar
        // needs its duration for the bar's maximum.
        setOnMediaPreparedListener(mPlayer!!)
        updateSeekBar()
        setOnMediaCompletionListener()
        setOnSeekBarChangeListener()
        mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
        mBinding.imageQuestion.setImageResource(
            Helper.getImagesResourceFromString(
                viewModel.nameMatchList[viewModel.questionIndex].image
            )
        )
    }

    private fun setOnMediaPreparedListener(player: MediaPlayer) {
        player.setOnPreparedListener {
            player.start()
            player.seekTo(0)
            // Stores the clip length and shows it as the total time.
            actualTime = this.mPlayer!!.duration
            currentTime = this.mPlayer!!.currentPosition
            setPlayerTime(mBinding.totalAudioTimeTv, actualTime.toLong())
        }
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, e.g. 75000 ms gives 1 minute
     * and 75 − 60 = 15 seconds, fed into the resource format string.
     */
    private fun setPlayerTime(textView: AppCompatTextView, time: Long) {
        textView.text = String.format(
            getString(R.string.player_time_format_str),
            TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    time
                )
            )
        )
    }

    private fun setOnSeekBarChangeListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek, so the ticker's own progress updates do not seek
                // the player; progress is in whole seconds, hence the ×1000.
                if (fromUser) {
                    mPlayer!!.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun setOnMediaCompletionListener() {
        mPlayer!!.setOnCompletionListener {
            // After the last clip, e.g. index 2 of 3, the player is released and the answer phase
            // opens at item 0; otherwise the next clip starts.
            if (viewModel.questionIndex == viewModel.nameMatchList.size - 1) {
                stopMediaPlayer()
                viewModel.questionIndex = 0
                mBinding.layoutAnswersOptions.visibility = View.VISIBLE
                mBinding.layoutQuestionsData.visibility = View.GONE
                updateImageAndOptions()
            } else {
                viewModel.questionIndex += 1
                initializePlayer()
            }
        }
    }

    private fun updateSeekBar() {
        // The bar counts whole seconds, e.g. a 62500 ms clip gives a maximum of 62.
        mBinding.seekBar.max = mPlayer!!.duration / 1000
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            currentTime = mPlayer!!.currentPosition
            setPlayerTime(mBinding.currentAudioTimeTv, currentTime.toLong())
            mBinding.seekBar.progress = mPlayer!!.currentPosition / 1000
            // Reposts itself so the time label and bar refresh about once a second until
            // stopMediaPlayer removes it.
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(
            object : RecyclerViewAdapter.CallBack {
                override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                    return R.layout.item_text_focusable
                }

                override fun onItemClick(data: Any?, position: Int) {}
                override fun onViewClicked(view: View, data: Any?) {
                    // Tapping an option stores its text as the pending answer, checked against the
                    // item's text when next is pressed.
                    viewModel.selectedAnswer = data as String
                }

                override fun onNoDataFound() {}
                override fun onItemLongClick(view: View, data: Any?, position: Int) {}
            }, viewModel.options
        )
        // Two columns, with half the vertical-spacing dimension used for both spacing arguments.
        setUpGridRecyclerView(
            mBinding.recyclerView, 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2
        )

    }

    private fun setQuestionsData() {
        // Picks the normal or the delayed-recall instruction using the same mode test as the next
        // button.
        mBinding.layoutQuestionText.textQuestion.text =
            (if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
                viewModel.mQuestionInstructions?.questionInstruction
            } else {
                viewModel.mQuestionInstructions?.delayedRecallInstruction
            }).toString()

        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel

    }

}
