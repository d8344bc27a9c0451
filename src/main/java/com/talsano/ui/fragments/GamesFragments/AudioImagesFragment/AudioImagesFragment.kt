/*
 * Runs one audio-with-pictures game question at a time: it shows the instruction, plays a raw
 * audio clip with a seek bar and timer, then shows a picture grid where the user toggles choices.
 * onActivityCreated loads the question through the view model, binds the texts, wires the buttons
 * and builds the grid adapter. Next creates the player; when playback completes, the player is
 * released and the answers grid appears. Submit scores the selection, and through
 * insertScoreAndShowAlert's callback moves to the next queued question or pops the back stack.
 * mPlayer, handler and runnable are shared by the player methods, and isPlayerReleased keeps them
 * from touching a released player.
 */
package com.talsano.ui.fragments.GamesFragments.AudioImagesFragment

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
import com.talsano.databinding.AudioImagesFragmentBinding
import com.talsano.helper.Helper
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Screen for one audio-and-pictures game, driven by an AudioImagesViewModel that holds the
 * question queue, the picture list and the user's selection.
 */
class AudioImagesFragment :
    RecyclerViewBaseFragment() {

    private lateinit var mBinding: AudioImagesFragmentBinding
    private lateinit var viewModel: AudioImagesViewModel

    companion object {
        fun newInstance() = AudioImagesFragment()
    }

    private lateinit var mPlayer: MediaPlayer
    /**
     * Set once mPlayer is released, so stopMediaPlayer never stops or releases the same player
     * twice.
     */
    private var isPlayerReleased = false
    /**
     * True while paused, so the next tap resumes. It starts false, so the first tap pauses.
     */
    private var isPlay = false
    private lateinit var mAdapter: RecyclerViewAdapter

    private lateinit var handler: Handler
    private lateinit var runnable: Runnable;
    /**
     * Both are in milliseconds: the clip length and the last read playback position.
     */
    private var actualTime = 0;
    private var currentTime = 0;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AudioImagesFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The view model calls must run in this order before setQuestionsData reads
     * nextQuestionData[0] and initAdapter takes allPicturesList.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AudioImagesViewModel::class.java)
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

    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
    }

    /**
     * mAdapter is lateinit, so this throws if it is asked for before initAdapter has run.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
            override fun onItemClick(data: Any?, position: Int) {
                // The tapped item's mSelected is flipped and it is put back at the same position,
                // so the grid order stays the same. Its name is toggled in selectionList, which
                // keeps names in the order they were tapped; calculateScores relies on that order.
                viewModel.allPicturesList.remove(data)
                data as QuestionRecyclerViewModel
                data.mSelected = !data.mSelected
                viewModel.allPicturesList.remove(data)
                viewModel.allPicturesList.add(position, data)

                // update the elements
                if (viewModel.selectionList.contains(data.name)) {
                    viewModel.selectionList.remove(data.name)
                } else {
                    data.name?.let { viewModel.selectionList.add(it) }
                }
                mAdapter.notifyItemChanged(position)
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_picture
            }

            override fun onViewClicked(view: View, data: Any?) {
            }

            override fun onNoDataFound() {
            }
        }, viewModel.allPicturesList)

        // Four columns, each gap set to half the recycler_vertical_spacing dimension.
        setUpGridRecyclerView(
            mBinding.recyclerView, 4,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2
        )
    }

    private fun setQuestionsData() {
        // A delayedRecallMode of "0" shows the normal instruction; any other value shows the
        // delayed recall instruction.
        mBinding.layoutQuestionText.textQuestion.text = if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
            viewModel.mQuestionInstructions?.questionInstruction.toString()
        } else {
            viewModel.mQuestionInstructions?.delayedRecallInstruction.toString()
        }
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }

    private fun setListeners() {
        // Next hides the instruction text and shows the player before creating it.
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAudioPlayer.visibility = View.VISIBLE
            initializePlayer()
        }

        mBinding.playPauseButton.setOnClickListener {
            playPauseMedia()
        }

        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }

    /************************************************************ Audio Player ****************************************************************************/

    private fun stopMediaPlayer() {
        // The tick runnable is removed first, so it can't read the position of a player that is
        // about to be released. The time labels are reset on every call, even when nothing was
        // released.
        if (this::mPlayer.isInitialized && !isPlayerReleased) {
            handler.removeCallbacks(runnable)
            if (mPlayer.isPlaying) {
                mPlayer.stop()
            }
            mPlayer.release()
            isPlayerReleased = true
            mBinding.seekBar.setProgress(0)
        }
        setPlayerTime(mBinding.currentAudioTimeTv, 0)
        setPlayerTime(mBinding.totalAudioTimeTv, 0)
    }

    private fun playPauseMedia() {
        // Resuming shows the pause icon; pausing shows the play icon and is skipped when no player
        // exists yet.
        if (isPlay) {
            mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
            mPlayer.start()
            isPlay = false
        } else {
            if (this::mPlayer.isInitialized) {
                mBinding.playPauseButton.setImageResource(R.drawable.ic_play)
                mPlayer.pause()
            }
            isPlay = true
        }
    }

    private fun initializePlayer() {
        // The previous player is stopped and released before it is replaced, since Next can be
        // triggered again for each new question.
        stopMediaPlayer()
        // The file name is turned into a raw resource id by Helper; an empty name is passed when
        // there is no model.
        val audiofile = viewModel.audioWithImagesModel?.audiofile ?: ""
        mPlayer = MediaPlayer.create(
            requireContext(),
            Helper.getResourceFromString(audiofile, "raw")
        )
        isPlayerReleased = false
        // Inside run the receiver is mPlayer, so this passes the new player to the prepared
        // listener.
        mPlayer.run {
            setOnMediaPreparedListener(this)
            updateSeekBar()
            setOnMediaCompletionListener()
            setOnSeekBarChangeListener()
            mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
        }
    }

    private fun setOnMediaPreparedListener(soundInstance: MediaPlayer) {
        soundInstance.run {
            this.setOnPreparedListener {
                start()
                seekTo(0)
                // The clip length is stored and shown as the total time label.
                actualTime = mPlayer.duration
                currentTime = mPlayer.currentPosition
                setPlayerTime(mBinding.totalAudioTimeTv, actualTime.toLong())
            }
        }
    }

    /**
     * Minutes, and seconds left after the whole minutes, are passed to the format string: for
     * 95000 ms that is 1 and 95 - 60 = 35.
     */
    private fun setPlayerTime(textView: AppCompatTextView, time: Long) {
        val date = String.format(
            getString(R.string.player_time_format_str),
            TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    time
                )
            )
        )
        textView.text = date
    }

    private fun setOnSeekBarChangeListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress counts whole seconds because max was set in seconds, so it is
                    // multiplied by 1000 to seek in milliseconds.
                    mPlayer.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setOnMediaCompletionListener() {
        // After playback ends the player is released and the picture grid replaces the player.
        mPlayer.setOnCompletionListener {
            stopMediaPlayer()
            mBinding.layoutAnswers.visibility = View.VISIBLE
            mBinding.layoutAudioPlayer.visibility = View.GONE
        }
    }

    private fun updateSeekBar() {
        // Duration 95400 ms gives a max of 95, one step per second.
        mBinding.seekBar.max = mPlayer.duration / 1000

        handler = Handler(Looper.getMainLooper())

        // The runnable reposts itself every 1000 ms on the main looper until stopMediaPlayer
        // removes it.
        runnable = Runnable {
            currentTime = mPlayer.currentPosition
            setPlayerTime(mBinding.currentAudioTimeTv, currentTime.toLong())
            mBinding.seekBar.progress = mPlayer.currentPosition / 1000
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    /************************************************************ End Audio Player ****************************************************************************/

    private fun calculateScores() {
        viewModel.allPicturesList.size
        // The answer count is the number of comma-separated entries: "cat,dog,sun" gives 3.
        val totalCorrectWords =
            viewModel.audioWithImagesModel?.correctanswers?.split(",")?.size ?: 0
        var correctWords = 0
        // Selections are compared by position: the i-th tapped name must equal the i-th correct
        // answer, and positions at or beyond the answer count are never matched.
        for (i in 0 until viewModel.selectionList.size) {
            val correctWordsCount =
                viewModel.audioWithImagesModel?.correctanswers?.split(",")?.size ?: 0
            if (correctWordsCount > i) {
                if (viewModel.selectionList[i] == viewModel.audioWithImagesModel?.correctanswers
                        ?.split(",")?.get(i)
                ) {
                    correctWords++
                }
            }
        }
        // words selected beyond the number of correct answers count against the score
        val extraWords = viewModel.selectionList.size - totalCorrectWords
        val incorrectWords = if (extraWords >= 0) extraWords else 0
        // Example: answers "cat,dog,sun" and taps [cat, sun, dog, car] give 1 match at position 0
        // and 1 extra word, so 1/3 - 1/3 = 0.
        viewModel.gameScore = correctWords / totalCorrectWords.toDouble() - incorrectWords / totalCorrectWords.toDouble()

        // A negative score is clamped to zero.
        viewModel.gameScore = if (viewModel.gameScore < 0) 0.0 else viewModel.gameScore

        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // The answered question is dropped, so the next one moves to index 0.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initData()
                    setQuestionsData()
                    setListeners()

                    // An existing adapter is told that its whole list changed, since initData has
                    // reloaded the picture data; otherwise a new adapter is built.
                    if (this@AudioImagesFragment::mAdapter.isInitialized) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        initAdapter()
                    }
                    mBinding.layoutAnswers.visibility = View.VISIBLE
                    // Clicking Next in code skips showing the instruction and starts the new
                    // question's audio at once.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    // No questions are left, so the screen is closed.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        })
    }

}
