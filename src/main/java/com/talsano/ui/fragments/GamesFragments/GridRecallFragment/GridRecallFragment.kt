/*
 * Runs a picture-recall round in three stages: instructions, a question view with a two-minute
 * countdown, then an answer view where pictures are dragged into empty grid cells.
 * onActivityCreated loads the view model's data before building any views, and it creates the
 * timer before the buttons that start it can be pressed. Pressing submit reads which picture ended
 * up in each cell and compares it with gridOptions by position. The score is then passed to
 * insertScoreAndShowAlert, whose callback either rebuilds the views for the next question or
 * leaves the screen.
 */
package com.talsano.ui.fragments.GamesFragments.GridRecallFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.GridRecallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.myData.enums.AdapterType
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.ui.customViewsAndWidgets.MyDragEventListener
import com.talsano.ui.customViewsAndWidgets.MyTouchListener
import com.talsano.utils.dpToPxt
import com.talsano.utils.getScreenDimens
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GridRecallFragment : RecyclerViewBaseFragment() {

    private lateinit var viewModel: GridRecallViewModel
    private lateinit var mBinding: GridRecallFragmentBinding
    private var mAdapter: RecyclerViewAdapter? = null
    private var mAdapterType: AdapterType = AdapterType.NO_ADAPTER
    /**
     * This is set only in createCounter, which runs in onActivityCreated before any listener or
     * onDestroy can use it.
     */
    private lateinit var timer: CountDownTimer

    companion object {
        fun newInstance() = GridRecallFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GridRecallFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GridRecallViewModel::class.java)
        viewModel.getDataFromBundle(arguments)

        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initQuestionsData()
        setQuestionsData()
        setListeners()
        initAnswersData()
        createCounter()

        // The adapter is built on the first pass only; if it already exists, its data is refreshed
        // instead.
        mAdapter?.notifyDataSetChanged() ?: let { initAdapter() }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * Gives the base class the adapter that initAdapter builds over gridOptions.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> = mAdapter as RecyclerView.Adapter<*>

    private fun initAnswersData() {

        // Each answer adds one draggable picture and one empty cell, so there are as many cells as
        // answers. Scoring relies on this, because cell i is checked against gridOptions[i].
        for ((index, answer) in viewModel.gridAnswersList.withIndex()) {
            val imageView = ImageView(requireContext())
            val screenWidth = activity?.getScreenDimens()
            // A missing activity counts as 8.0, which selects the larger size. Below 8.0 the
            // picture is 90dp, otherwise 130dp.
            val dimen = if ((screenWidth ?: 8.0) < 8.0) 90.dpToPxt() else 130.dpToPxt()
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(dimen, dimen)
            params.setMargins(1, 1, 1, 1)

            imageView.layoutParams = params
            // The answer string is stored as the tag so that calculateScores can read back which
            // picture was dropped into a cell.
            imageView.tag = answer
            imageView.setImageResource(Helper.getImagesResourceFromString(answer))
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // Answers alternate between the two containers. For example, with four answers,
            // indices 0 and 2 go to container 2, and indices 1 and 3 go to container 1.
            if (index % 2 == 0) {
                mBinding.layoutImageContainer2.addView(imageView)
            } else {
                mBinding.layoutImageContainer1.addView(imageView)
            }
            imageView.setOnTouchListener(MyTouchListener())

            // Empty grid cell that accepts a dragged picture
            val picLayout = LinearLayout(requireContext())
            val screenWidth2 = activity?.getScreenDimens()
            val dimen2 = if ((screenWidth2 ?: 8.0) < 8.0) 100.dpToPxt() else 150.dpToPxt()
            val params2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(dimen2, dimen2)

            picLayout.layoutParams = params2
            picLayout.setBackgroundResource(R.drawable.border_black)
            mBinding.layoutGridImageContainer.addView(picLayout)
            // Each cell accepts a drop, and calculateScores reads only the cell's first child.
            picLayout.setOnDragListener(MyDragEventListener(true, 0))

        }

    }

    private fun initAdapter() {
        val adapterCallBack = object : RecyclerViewAdapter.CallBack {
            override fun inflateLayoutFromId(position: Int, data: Any): Int =
                R.layout.item_picture_unselectable

            override fun onViewClicked(view: View, data: Any) {}

            override fun onItemClick(data: Any, position: Int) {}

            override fun onNoDataFound() {}

            override fun onItemLongClick(view: View, data: Any, position: Int) {

            }
        }

        mAdapter = RecyclerViewAdapter(adapterCallBack, viewModel.gridOptions)
        mAdapterType = AdapterType.QUESTION_ADAPTER

        setUpGridRecyclerView(mBinding.recyclerView, 3, 2, 20)
    }


    private fun createCounter() {
        // The timer counts down 120000 ms and ticks every 1000 ms. onTick is empty, so only the
        // switch made in onFinish has any effect.
        timer = object : CountDownTimer(2 * 60000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                mBinding.layoutQuestionData.visibility = View.GONE
                mBinding.layoutAnswersData.visibility = View.VISIBLE
            }
        }
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutQuestionData.visibility = View.VISIBLE
            // The countdown begins only once the instructions are dismissed, not when the screen
            // opens.
            timer.start()
        }
        mBinding.btnQuestionDataNext.setOnClickListener {
            // This calls onFinish directly to skip the wait. The timer is not cancelled, so when
            // it expires onFinish runs again and sets the same visibility.
            timer.onFinish()
        }
        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
        // The source containers accept drops as well, so a picture can be dragged back out of the
        // grid.
        mBinding.layoutImageContainer1.setOnDragListener(MyDragEventListener(false, 10))
        mBinding.layoutImageContainer2.setOnDragListener(MyDragEventListener(false, 10))

    }

    private fun calculateScores() {

        val answersKeyList = ArrayList<String>()
        // Cells are read in layout order, and an empty cell contributes an empty string at its
        // position.
        for (i in 0 until mBinding.layoutGridImageContainer.childCount) {
            val cellLayout: LinearLayout = mBinding.layoutGridImageContainer.getChildAt(i) as LinearLayout
            answersKeyList.add(
            if(cellLayout.childCount>0)
                cellLayout.getChildAt(0).tag.toString()
            else
                ""
            )
        }
        var counter=0
        // The comparison is by position, so the nth cell must hold the nth entry of gridOptions to
        // count.
        answersKeyList.forEachIndexed { index, s ->
            if(s==viewModel.gridOptions[index])counter++
        }


        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
         // Example: 4 of 6 cells correct gives 0.6666…, which is formatted as "0.67" and stored as
         // 0.67.
         viewModel.gameScore = counter.toDouble() / answersKeyList.size
        if (viewModel.gameScore < 0) viewModel.gameScore = 0.0
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()

        Log.d("Score", viewModel.gameScore.toString())

        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // The finished question is dropped first, and whatever remains at the head drives
                // the next round.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initQuestionsData()
                    setQuestionsData()
                    // Old pictures and cells are cleared first, otherwise the new ones would be
                    // appended and scoring would also read the previous round's cells.
                    mBinding.layoutImageContainer2.removeAllViews()
                    mBinding.layoutImageContainer1.removeAllViews()
                    mBinding.layoutGridImageContainer.removeAllViews()
                    initAnswersData()
                    initAdapter()
                    mBinding.layoutAnswersData.visibility = View.GONE
                    // This replays the instructions button handler, which hides the text, shows
                    // the question view and restarts the countdown.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    // When no questions remain, the game screen is popped off the back stack.
                    requireActivity().supportFragmentManager.popBackStack()
                }

            }
        })
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel

    }


}
