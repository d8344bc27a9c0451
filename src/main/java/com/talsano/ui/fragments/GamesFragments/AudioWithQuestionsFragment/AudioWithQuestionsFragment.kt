/*
 * Runs a game screen in which an instruction is shown first, then either an audio clip (when
 * subCategoryId is 2) or a text passage, or, when delayedRecallMode is not "0", the questions
 * straight away; the questions are answered by tapping options and the result is scored.
 * onActivityCreated loads the view model's data, then builds the instruction text and one question
 * block per answer entry. Taps on options write into two view-model lists indexed by question
 * position: selectionList for correctness and recyclerViewList for the highlighted view. The
 * MediaPlayer, the main-thread handler and its runnable share state: the runnable ticks once a
 * second while a player exists, and stopMediaPlayer cancels it.
 */
package com.talsano.ui.fragments.GamesFragments.AudioWithQuestionsFragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talsano.R
import com.talsano.databinding.AudioWithQuestionsFragmentBinding
import com.talsano.helper.Helper
import com.talsano.helper.StringHelper
import com.talsano.models.RecyclerViewSelectionModel
import com.talsano.models.StoryRecallOptions
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.ui.customViewsAndWidgets.NonScrollRecyclerView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

class AudioWithQuestionsFragment : RecyclerViewBaseFragment() {
  private lateinit var viewModel: AudioWithQuestionsViewModel
  private lateinit var mBinding: AudioWithQuestionsFragmentBinding
  private lateinit var mAdapter: RecyclerViewAdapter
  private var mPlayer: MediaPlayer? = null
  /**
   * Playback positions in milliseconds as reported by the MediaPlayer.
   */
  private var currentTime = 0
  private var actualTime = 0
  private lateinit var handler: Handler
  private lateinit var runnable: Runnable
  /**
   * True while the player is paused, so the next tap resumes it; false while it plays.
   */
  private var isPlay = false

  companion object {
    fun newInstance() = AudioWithQuestionsFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = AudioWithQuestionsFragmentBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  /**
   * The view-model calls run before the set* methods, which read the fields those calls leave
   * behind.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel = ViewModelProvider(this).get(AudioWithQuestionsViewModel::class.java)
    viewModel.getDataFromBundle(arguments)
    viewModel.getCurrentQuestionInstructions()
    viewModel.getCurrentQuestionData()
    viewModel.getCurrentQuestionAnswersData()
    viewModel.initAnswersData()
    setQuestionsData()
    setAnswersData()
    setListeners()
  }

  /**
   * Releases the player and cancels the seek-bar ticks so nothing keeps running after the fragment
   * is gone.
   */
  override fun onDestroy() {
    super.onDestroy()
    stopMediaPlayer()
  }

  /**
   * handler and runnable are only touched inside the null check; both are assigned in
   * updateSeekBar right after a player is created. The time labels are reset to 0:00 either way.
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
    setPlayerTime(mBinding.currentAudioTimeTv, 0)
    setPlayerTime(mBinding.totalAudioTimeTv, 0)
  }

  /**
   * The icon shows the action the next tap will take: pause while playing, play while paused.
   */
  private fun playPauseMedia() {
    if (isPlay) {
      mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
      mPlayer!!.start()
      isPlay = false
    } else {
      mPlayer?.let {
        mBinding.playPauseButton.setImageResource(R.drawable.ic_play)
        it.pause()
      }
      isPlay = true
    }
  }

  private fun setQuestionsData() {
    // Reads the first entry of nextQuestionData, so that list must not be empty here.
    mBinding.layoutQuestionText.textQuestion.text = if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
      viewModel.mQuestionInstructions?.questionInstruction
    } else {
      viewModel.mQuestionInstructions?.delayedRecallInstruction
    }.toString()
    mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    var isComprehension = (viewModel.mCurrentQuestionData?.subCategoryId == 2)
    // Only the non-audio case fills the passage text, converted from HTML.
    if (!isComprehension) {
      mBinding.textComprehension.text = viewModel.mCurrentQuestionData?.questionData?.let {
        StringHelper.convertHtmlString(
          it
        )
      }
    }
  }

  /**
   * The first Next tap hides the instruction and picks the next step from the same two checks used
   * in setQuestionsData.
   */
  private fun setListeners() {
    mBinding.layoutQuestionText.btnNext.setOnClickListener {
      mBinding.layoutQuestionText.btnNext.visibility = View.GONE
      mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
      if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
        val isComprehension = viewModel.mCurrentQuestionData?.subCategoryId == 2
        if (isComprehension) {
          initializePlayer()
          mBinding.layoutAudioPlayer.visibility = View.VISIBLE
        } else {
          mBinding.layoutComprehension.visibility = View.VISIBLE
        }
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
    // Scrolls to the top so the first question is in view after the long passage is hidden.
    mBinding.btnNextComprehension.setOnClickListener {
      mBinding.layoutComprehension.visibility = View.GONE
      mBinding.layoutAnswers.visibility = View.VISIBLE
      mBinding.mainScrollView.scrollTo(0, 0)
    }
  }

  private fun showAnswersData() {
    mBinding.layoutAudioPlayer.visibility = View.GONE
    mBinding.layoutAnswers.visibility = View.VISIBLE
  }

  /**
   * The score is the share of questions answered correctly, for example 2 of 3 gives 0.6666…,
   * which is formatted to "0.67" and stored as 0.67.
   */
  private fun calculateScores() {
    var counter = 0
    for (score in viewModel.selectionList) {
      if (score == 1) {
        counter++
      }
    }
    viewModel.gameScore = counter.toDouble() / viewModel.answersDataList.size.toDouble()
    // Fixed symbols so the rounded text always parses back with a '.' separator
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    // Keeps the score from dropping below zero before rounding.
    if (viewModel.gameScore.compareTo(0) < 0)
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
   * Replaces the entry at questionIndex with 1 or 0, so list positions stay aligned with
   * answersDataList; the list must already hold an entry for each question.
   */
  private fun updateSelectionList(questionIndex: Int, givenAnswer: String) {
    viewModel.selectionList.removeAt(questionIndex)
    if (viewModel.answersDataList[questionIndex].correctAnswer == givenAnswer) {
      viewModel.selectionList.add(questionIndex, 1)
    } else {
      viewModel.selectionList.add(questionIndex, 0)
    }
  }

  /**
   * Sets up the player, the seek bar, the completion handling and the seek listener, in that
   * order, and shows the pause icon.
   */
  private fun initializePlayer() {
    // Stops and releases any earlier player before it is replaced.
    stopMediaPlayer()
    mPlayer = MediaPlayer.create(
      requireContext(),
      Helper.getResourceFromString(viewModel.mCurrentQuestionData?.questionData ?: "", "raw")
    )
    setOnMediaPreparedListener(mPlayer!!)
    updateSeekBar()
    setOnMediaCompletionListener()
    setOnSeekBarChangeListener()
    mBinding.playPauseButton.setImageResource(R.drawable.ic_pause)
  }

  /**
   * When prepared, starts from position 0 and shows the total duration.
   */
  private fun setOnMediaPreparedListener(mMediaPlayer: MediaPlayer) {
    mMediaPlayer.setOnPreparedListener {
      mMediaPlayer.start()
      mMediaPlayer.seekTo(0)
      actualTime = mPlayer!!.duration
      currentTime = mPlayer!!.currentPosition
      setPlayerTime(mBinding.totalAudioTimeTv, actualTime.toLong())
    }
  }

  /**
   * Splits milliseconds into whole minutes and leftover seconds, for example 125000 ms gives 2 and
   * 5, which are passed to player_time_format_str.
   */
  private fun setPlayerTime(textView: AppCompatTextView, time: Long) {
    textView.text =
      String.format(
        getString(R.string.player_time_format_str), TimeUnit.MILLISECONDS.toMinutes(time),
        TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
          TimeUnit.MILLISECONDS.toMinutes(
            time
          )
        )
      )
  }

  /**
   * The seek bar counts seconds, so a drag to 30 seeks to 30000 ms; the fromUser check keeps the
   * runnable's own progress updates from causing seeks.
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

  /**
   * When the clip ends, the player is released and the questions are shown.
   */
  private fun setOnMediaCompletionListener() {
    mPlayer!!.setOnCompletionListener {
      stopMediaPlayer()
      showAnswersData()
    }
  }

  /**
   * The maximum is the duration in whole seconds, for example 95400 ms gives 95. The runnable
   * reposts itself every 1000 ms, updating the elapsed time and progress, until stopMediaPlayer
   * removes it.
   */
  private fun updateSeekBar() {
    mBinding.seekBar.max = mPlayer!!.duration / 1000
    handler = Handler(Looper.getMainLooper())
    runnable = Runnable {
      currentTime = mPlayer!!.currentPosition
      setPlayerTime(mBinding.currentAudioTimeTv, currentTime.toLong())
      mBinding.seekBar.progress = mPlayer!!.currentPosition / 1000
      handler.postDelayed(runnable, 1000)
    }
    handler.postDelayed(runnable, 1000)
  }

  /**
   * Each question adds a label and an option grid to layoutAnswersData, plus one entry to
   * recyclerViewList, in answersDataList order. index equals the question's position there, and
   * each option carries it so a tap maps back to its question.
   */
  private fun setAnswersData() {
    var index = 0
    for (question in viewModel.answersDataList) {
      val questionTextView = TextView(requireContext())
      questionTextView.text = question.question
      questionTextView.setTextColor(Color.BLACK)
      questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._20sp))
      val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      val recyclerView = NonScrollRecyclerView(requireContext())
      viewModel.recyclerViewList
        .add(RecyclerViewSelectionModel(recyclerView.id, null))
      mBinding.layoutAnswersData.addView(questionTextView)
      mBinding.layoutAnswersData.addView(recyclerView)
      val options = ArrayList<Any>()
      // Options are split on commas without trimming, so "a, b" yields "a" and " b".
      for (option in question.answerChoices.split(",")) {
        options.add(StoryRecallOptions(option, index))
      }
      addAdapter(options, recyclerView)
      index++
    }
  }

  /**
   * mAdapter is replaced for each question, so onPrepareAdapter returns the most recently built
   * adapter; the grid has two columns, with half the vertical spacing passed in both spacing
   * arguments.
   */
  private fun addAdapter(data: ArrayList<Any>, recyclerView: RecyclerView) {
    mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
      override fun onItemClick(data: Any?, position: Int) {
      }

      override fun inflateLayoutFromId(position: Int, data: Any?): Int {
        return R.layout.item_story_recall
      }

      // A tap records correctness, then moves the highlight for that question.
      override fun onViewClicked(view: View, data: Any?) {
        val model = data as StoryRecallOptions
        updateSelectionList(model.questionIndex, model.answer)
        setSelectionForRecyclerView(view, model.questionIndex)
      }

      override fun onNoDataFound() {
      }

      override fun onItemLongClick(view: View, data: Any?, position: Int) {

      }
    }, data)
    setUpGridRecyclerView(
      recyclerView,
      2,
      resources.getDimensionPixelSize(
      R.dimen.recycler_vertical_spacing
    ) / 2, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2
    )
  }

  /**
   * Keeps one highlighted option per question: any earlier selected view is cleared before the
   * tapped view is marked and stored with the same recyclerViewId. Tapping the already selected
   * option clears it and marks it again, so it stays selected.
   */
  private fun setSelectionForRecyclerView(view: View, questionIndex: Int) {
    var model: RecyclerViewSelectionModel =
      viewModel.recyclerViewList[questionIndex]
    if (model.selectedView == null) {
      view.isSelected = true
      viewModel.recyclerViewList.removeAt(questionIndex)
      viewModel.recyclerViewList
        .add(questionIndex, RecyclerViewSelectionModel(model.recyclerViewId, view))
    } else {
      model.selectedView?.isSelected = false
      view.isSelected = true
      viewModel.recyclerViewList.removeAt(questionIndex)
      viewModel.recyclerViewList
        .add(questionIndex, RecyclerViewSelectionModel(model.recyclerViewId, view))
    }
  }

  override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
    return mAdapter
  }

}
