/*
 * Runs one audio recall game screen: for each queued question it shows an instruction, then either
 * plays a raw audio clip with a seek bar and time labels or goes straight to a grid of word
 * options. The view model holds the question queue, the instructions, the options list and the
 * answers list. Tapping an option moves it from the options into the selection in tap order.
 * Submitting scores the selection against the answers, stores the rounded score, and then either
 * loads the next question into the same views or pops the fragment off the back stack.
 */
package com.talsano.ui.fragments.GamesFragments.AudioRecallFragment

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
import com.talsano.databinding.AudioRecallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

class AudioRecallFragment : RecyclerViewBaseFragment() {
    private lateinit var mBinding: AudioRecallFragmentBinding
    private lateinit var viewModel: AudioRecallViewModel
    private var mPlayer: MediaPlayer? = null
    private var mAdapter: RecyclerViewAdapter? = null
    /**
     * Inverted play flag: false while audio runs, true after the user paused, so the next tap
     * resumes; initializePlayer does not reset it.
     */
    private var isPlay = false
    /**
     * Playback positions in milliseconds, read from the player when it is prepared and on each
     * seek bar tick.
     */
    private var currentTime = 0
    private var actualTime = 0
    /**
     * Assigned in updateSeekBar; stopMediaPlayer reads them only while mPlayer is non-null, which
     * after initializePlayer means they are already set.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    companion object {
        fun newInstance(): AudioRecallFragment {
            return AudioRecallFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = AudioRecallFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the question queue lives as long as the fragment.
        viewModel = ViewModelProvider(this)[AudioRecallViewModel::class.java]
        // The question queue comes from the arguments first, and the options and answers lists
        // must be filled before setQuestionsData and initAdapter read them.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initOptionsAndAnswersList()
        setQuestionsData()
        setListeners()
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player and stops the once-a-second seek bar updates when the fragment goes
        // away.
        stopMediaPlayer()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        // Throws if read before initAdapter has assigned the adapter.
        return mAdapter!!
    }

    /**
     * With no player it only resets both time labels to zero; otherwise it also cancels the
     * pending tick, so the runnable stops rescheduling itself, and resets the seek bar.
     */
    private fun stopMediaPlayer() {
        if (mPlayer != null) {
            handler.removeCallbacks(runnable)
            // The player is stopped if it is playing, then released and dropped.
            if (mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }
            mPlayer!!.release()
            mPlayer = null
            mBinding.seekBar.progress = 0
        }
        //Reset current media duration
        setPlayerTime(mBinding.currentAudioTimeTv, 0L)
        //Reset total audio duration
        setPlayerTime(mBinding.totalAudioTimeTv, 0L)
    }

    private fun playPauseMedia() {
        // isPlay true means paused, so this branch resumes with the pause icon; the other branch
        // pauses with the play icon, and with no player it only flips the flag.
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

    private fun setQuestionsData() {
        // delayedRecallMode "0" picks the normal instruction and any other value the delayed
        // recall one; the same test in setListeners decides whether Next plays audio or opens the
        // options.
        val instructions: String =
            if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
                viewModel.mQuestionInstructions?.let { it.questionInstruction }
            } else {
                viewModel.mQuestionInstructions?.let { it.delayedRecallInstruction }
            }.toString()
        mBinding.layoutQuestionText.textQuestion.text = instructions
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }

    private fun setListeners() {
        // Calling setListeners again for a later question replaces these listeners rather than
        // adding more, since each setOnClickListener keeps only one.
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
                initializePlayer()
                mBinding.layoutAudioPlayer.visibility = View.VISIBLE
            } else {
                showAnswersData()
            }
        }

        mBinding.playPauseButton.setOnClickListener {
            playPauseMedia()
        }

        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }

    private fun showAnswersData() {
        mBinding.layoutAudioPlayer.visibility = View.GONE
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.VISIBLE
    }

    /**
     * The clip is looked up as a raw resource named by the lower-cased question data, or by an
     * empty name when that data is null.
     */
    private fun initializePlayer() {
        //Stop and release media if it's already instantiated
        stopMediaPlayer()
        //Initialize media object
        mPlayer =
            MediaPlayer.create(
                requireContext(),
                Helper.getResourceFromString(viewModel.mCurrentQuestionData?.questionData?.lowercase(Locale.getDefault()) ?:"", "raw")
            )
        //Set media listeners
        setOnMediaPreparedListener(mPlayer!!)
        updateSeekBar()
        setOnMediaCompletionListener()
        setOnSeekBarChangeListener()
        //Set initial play/pause icon
        mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
    }

    private fun setOnMediaPreparedListener(player: MediaPlayer) {
        player.setOnPreparedListener {
            player.start()
            player.seekTo(0)
            actualTime = mPlayer!!.duration
            currentTime = mPlayer!!.currentPosition
            setPlayerTime(mBinding.totalAudioTimeTv, actualTime.toLong())
        }
    }

    private fun setPlayerTime(textView: AppCompatTextView, time: Long) {
        // Splits milliseconds into whole minutes and leftover seconds: 125000 ms gives 2 minutes
        // and 125 - 120 = 5 seconds.
        textView.text = String.format(
            getString(R.string.player_time_format_str),
            TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(
                time
            ) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
        )
    }

    private fun setOnSeekBarChangeListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Seek bar units are seconds, so progress 42 seeks to 42000 ms; updates from
                    // the tick runnable are skipped through fromUser.
                    mPlayer!!.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setOnMediaCompletionListener() {
        // On natural end the player is released, which also resets the labels, and the option grid
        // replaces the player.
        mPlayer!!.setOnCompletionListener {
            stopMediaPlayer()
            showAnswersData()
        }
    }

    private fun updateSeekBar() {
        // Max is whole seconds: a 95500 ms clip gives 95, integer division dropping the remainder.
        mBinding.seekBar.max = mPlayer!!.duration / 1000
        handler = Handler(Looper.getMainLooper())
        // Runs on the main looper once a second and posts itself again until stopMediaPlayer
        // removes it.
        runnable = Runnable {
            currentTime = mPlayer!!.currentPosition
            setPlayerTime(mBinding.currentAudioTimeTv, currentTime.toLong())
            mBinding.seekBar.progress = mPlayer!!.currentPosition / 1000
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    private fun initAdapter() {

        mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
            override fun onItemClick(data: Any?, position: Int) {
                // The tap order becomes the order scored in calculateScores, and removing the
                // option means it cannot be picked twice.
                viewModel.selectionList.add(data as String)
                viewModel.allOptionsList.removeAt(position)
                mAdapter!!.notifyDataSetChanged()
            }

            override fun onNoDataFound() {
            }

            override fun onViewClicked(view: View, data: Any?) {
            }


            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_text
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
            }
        }, viewModel.allOptionsList)


        // Three columns, with half the vertical spacing dimension passed for both spacing
        // arguments.
        setUpGridRecyclerView(
            mBinding.recyclerView,
            3,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2
        )

    }

    private fun calculateScores() {
        val selectedCount = viewModel.selectionList.size
        // The original option count is the remaining options plus the picked ones, since each pick
        // removed one; distractors are the options beyond the answers.
        val optionsCount = viewModel.allOptionsList.size + selectedCount
        val answersCount = viewModel.answersList.size
        val distractorsSize = optionsCount - answersCount
        var positiveWeightage = 0
        var negativeWeightage = 0
        // Picks are compared by position with the answers, ignoring case, and a pick past the last
        // answer counts as wrong; with 3 answers, 9 options (6 distractors) and 4 picks, 2 of them
        // in place, the score is 2/3 - 2/6 = 0.333.
        for (i in 0 until viewModel.selectionList.size) {
            if (viewModel.answersList.size > i
                && viewModel.selectionList[i].uppercase(Locale.getDefault()) == viewModel.answersList[i].uppercase(Locale.getDefault())
            ) {
                positiveWeightage++
            } else {
                negativeWeightage++
            }
        }
        viewModel.gameScore =
            positiveWeightage.toDouble() / answersCount.toDouble() - (negativeWeightage.toDouble() / distractorsSize.toDouble())
        // Wrong picks can lower the score to zero but not below.
        if (viewModel.gameScore < 0) {
            viewModel.gameScore = 0.0
        }
        // Fixed '.' separator so the formatted text can be parsed back as a double
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // Keeps at most two decimals, so 0.3333 becomes 0.33; DecimalFormat rounds half-even by
        // default.
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel,object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // Drops the finished question so index 0 is the next one, then reloads its data
                // and views.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initOptionsAndAnswersList()
                    setQuestionsData()
                    setListeners()
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                    } else {
                        initAdapter()
                    }

                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                    } else {
                        initAdapter()
                    }
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.btnSubmit.visibility = View.GONE
                    // Simulates a Next tap, which keeps the instruction hidden and starts the
                    // audio or opens the grid according to the new question's mode.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    // With no questions left the fragment is removed from the back stack.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

        })
    }
}
