/*
 * Runs a name-recall round: an instruction screen, then audio clips played back to back, then a
 * two-column grid of answer options checked one entry at a time. onActivityCreated has the view
 * model load the round from the fragment arguments. The Next button starts the player at
 * viewModel.questionIndex, and each clip's completion moves that index on until the last clip,
 * where it is reset to 0 and the options appear. The same index then walks the answers through
 * btnOptionNext until calculateResult scores the round. One MediaPlayer and a once-per-second
 * Handler runnable are shared, and stopMediaPlayer runs before either is replaced.
 */
package com.talsano.ui.fragments.GamesFragments.NameRecallFragment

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
import com.talsano.databinding.NameRecallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

class NameRecallFragment : RecyclerViewBaseFragment() {

    private lateinit var viewModel: NameRecallViewModel
    private lateinit var mBinding: NameRecallFragmentBinding
    private var mAdapter: RecyclerViewAdapter? = null
    private var mPlayer: MediaPlayer? = null
    /**
     * True means the play/pause button last paused playback, so the next press resumes it.
     */
    private var isPlay: Boolean = false
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    /**
     * Duration and last polled position of the current clip, in milliseconds.
     */
    private var actualTime: Int = 0
    private var currentTime: Int = 0

    companion object {
        fun newInstance() = NameRecallFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = NameRecallFragmentBinding.inflate(inflater, container, false);
        return mBinding.root
    }

    /**
     * Order matters: the bundle is read before the instruction, question and answer lookups, and
     * those view model calls run before setQuestionsData reads mQuestionInstructions and
     * mCurrentQuestionData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NameRecallViewModel::class.java)

        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initData()
        setQuestionsData()
        setListeners()
        // The adapter is built once, with viewModel.options; if it already exists it is only
        // notified to redraw.
        mAdapter?.notifyDataSetChanged() ?: run {
            initAdapter()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        stopMediaPlayer()
    }

    /**
     * Throws if asked for before initAdapter has assigned mAdapter.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter!!
    }

    /**
     * This runs again for each later question set; setOnClickListener replaces the earlier
     * listeners instead of adding more.
     */
    private fun setListeners() {
        // Set the click listener for the button
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.setVisibility(View.GONE)
            mBinding.layoutQuestionText.textQuestion.setVisibility(View.GONE)
            mBinding.layoutQuestionsData.setVisibility(View.VISIBLE)
            initializePlayer()

        }

        mBinding.playPauseButton.setOnClickListener {
            playPauseMedia()
        }
        // To update the imageImg and options as per selected option on screen..
        mBinding.btnOptionNext.setOnClickListener {
            updateDataForNextOption()
        }
    }

    /**
     * Scores the option chosen for the entry at questionIndex, then either moves to the next entry
     * or scores the whole round after the last one.
     */
    private fun updateDataForNextOption() {
        if (viewModel.selectedAnswer == viewModel.nameMatchList[viewModel.questionIndex].correct) {
            viewModel.correctAnswers++ // Increment correct answers count
        }
        // questionIndex was reset to 0 when the last clip finished, so here it walks the entries a
        // second time to check the answers.
        if (viewModel.questionIndex != viewModel.nameMatchList.size - 1) {
            ++viewModel.questionIndex
            updateImageAndOptions()
        } else {
            calculateResult()
        }
    }

    private fun calculateResult() {
        // The score is the fraction of correct entries, e.g. 2 of 3 gives 0.666…
        viewModel.gameScore = viewModel.correctAnswers.toDouble() / viewModel.nameMatchList.size

        //this will fix the decimal numbers points to 2 digits
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0.0) {
            viewModel.gameScore = 0.0
        }
        val formattedScore = df.format(viewModel.gameScore)
        // It will clears the trailing zeroes as well like 0.50 -> 0.5
        viewModel.gameScore = formattedScore.toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        // a method call to insert score and send callback if needed for submit and exit
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initData()
                    setQuestionsData()
                    setListeners()
                    mAdapter?.notifyDataSetChanged() ?: run {
                        initAdapter()
                    }
                    mAdapter?.notifyDataSetChanged() ?: run {
                        initAdapter()
                    }
                    // Hides the options left over from the finished round. callOnClick then runs
                    // the Next listener directly, which skips the instruction screen and starts
                    // the first clip of the new set.
                    mBinding.layoutAnswersOptions.setVisibility(View.GONE)
                    mBinding.layoutQuestionText.btnNext.callOnClick()


                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        })

    }

    private fun updateImageAndOptions() {
        mBinding.recyclerView.clearFocus()
        viewModel.selectedAnswer = ""
    }

    /**
     * handler and runnable are used only when a player exists; updateSeekBar assigns them right
     * after mPlayer, so they are set by then. Removing the callback first stops the polling
     * runnable from reading a released player. The time labels are reset even when there was no
     * player.
     */
    private fun stopMediaPlayer() {
        mPlayer?.let {
            handler.removeCallbacks(runnable)
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            mPlayer = null
            mBinding.seekBar.progress = 0
        }
        setPlayerTime(mBinding.currentAudioTimeTv , 0)
        setPlayerTime(mBinding.totalAudioTimeTv, 0)
    }

    /**
     * When isPlay is true, a press resumes playback and shows the pause icon. Otherwise it pauses
     * the player, if one exists, and shows the play icon.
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
        // Stops and releases the previous clip's player before its reference is replaced by the
        // next one.
        stopMediaPlayer()
        // The clip is looked up in the raw resources by the audiofile name of the entry at
        // questionIndex.
        mPlayer = MediaPlayer.create(requireContext(), Helper.getResourceFromString(viewModel.nameMatchList[viewModel.questionIndex].audiofile, "raw"))
        setOnMediaPreparedListener(mPlayer!!)
        updateSeekBar()
        setOnMediaCompletionListener()
        setOnSeekBarChangeListener()
        mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
    }

    /**
     * When invoked, this starts playback from position 0, stores the duration and shows it as the
     * total time.
     */
    private fun setOnMediaPreparedListener(mediaPlayer: MediaPlayer) {
        mediaPlayer.setOnPreparedListener {
            mediaPlayer.start()
            mediaPlayer.seekTo(0)
            actualTime = mPlayer!!.duration
            currentTime = mPlayer!!.currentPosition
            setPlayerTime(mBinding.totalAudioTimeTv,actualTime.toLong())
        }
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds: 125000 ms gives 2 and 125 - 120
     * = 5.
     */
    private fun setPlayerTime(textView: AppCompatTextView, time: Long) {
        val formattedTime = String.format(getString(R.string.player_time_format_str),
                TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
        )
        textView.setText( formattedTime )
    }


    /**
     * The seek bar counts whole seconds, so a user-chosen progress of 42 seeks to 42000 ms. The
     * fromUser check ignores the progress updates made by the polling runnable.
     */
    private fun setOnSeekBarChangeListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mPlayer!!.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setOnMediaCompletionListener() {
        mPlayer!!.setOnCompletionListener {
            // After the last clip, show the answer options; otherwise play the next clip
            if (viewModel.questionIndex == viewModel.nameMatchList.size - 1) {
                stopMediaPlayer()
                // Resetting to 0 lets updateDataForNextOption check the answers starting from the
                // first clip.
                viewModel.questionIndex = 0
                mBinding.layoutAnswersOptions.setVisibility(View.VISIBLE)
                mBinding.layoutQuestionsData.setVisibility(View.GONE)
                updateImageAndOptions()
            } else {
                viewModel.questionIndex = viewModel.questionIndex + 1
                initializePlayer()
            }
        }
    }

    private fun updateSeekBar() {
        // Max is in whole seconds; a 95400 ms clip gives 95.
        mBinding.seekBar.max = mPlayer!!.duration / 1000
        handler = Handler(Looper.getMainLooper())
        // Reposts itself every 1000 ms on the main looper to refresh the position label and bar,
        // until stopMediaPlayer removes it. Each clip gets a new handler and runnable.
        runnable = Runnable {
            currentTime = mPlayer!!.currentPosition
            setPlayerTime(mBinding.currentAudioTimeTv,currentTime.toLong())
            mBinding.seekBar.progress =  mPlayer!!.currentPosition / 1000
            handler.postDelayed(runnable, 1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    private fun initAdapter() {
        val callback = object : RecyclerViewAdapter.CallBack {
            // this will callback, when the item inside the item list is clicked.
            override fun onViewClicked(view: View, data: Any?) {
                // Only stores the choice; it is scored when btnOptionNext is pressed.
                viewModel.selectedAnswer = data as String
            }

            override fun onNoDataFound() {}

            // Not in use
            override fun onItemClick(data: Any?, position: Int) {}

            // To inflate the UI for an item of the list. It will return the layout id.
            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_text_focusable
            }

            // Not in use
            override fun onItemLongClick(view: View, data: Any?, position: Int) {}
        }
        mAdapter = RecyclerViewAdapter(callback, viewModel.options)
        // Lays the options out in two columns, passing half the vertical spacing dimension for
        // each of the two spacing arguments.
        setUpGridRecyclerView(mBinding.recyclerView, 2,resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing)/2,resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing)/2)
    }

    private fun setQuestionsData() {
        // Each label gets null text if the view model has not loaded that object.
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }
}
