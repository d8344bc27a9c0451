/*
 * Runs a memory card matching game on a grid whose cards live in the view model's gridOptions
 * list. A click on a card that is neither selected nor revealed flips it and stores its position.
 * The second pick compares the two cards by imageName. A match marks both revealed and adds two
 * points. A mismatch locks clicks and starts a short timer that flips both back. The view model
 * holds the click count, score and the two pick positions, with -1 meaning no pick. Submit turns
 * score divided by clicks into the game score and hands it to the base class's save-and-alert
 * flow.
 */
package com.talsano.ui.fragments.GamesFragments.MemoryCardFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.MemoryCardFragmentBinding
import com.talsano.models.MemoryCardListModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import com.talsano.utils.getScreenDimens
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MemoryCardFragment : RecyclerViewBaseFragment() {
    private lateinit var viewModel: MemoryCardViewModel
    private lateinit var mBinding: MemoryCardFragmentBinding
    private lateinit var mAdapter: RecyclerViewAdapter
    private lateinit var timer: CountDownTimer

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MemoryCardFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    companion object {
        fun newInstance(): MemoryCardFragment {
            return MemoryCardFragment()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MemoryCardViewModel::class.java)
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initQuestionsData()
        // The timer must exist before any card can be clicked, because checkMatching starts it on
        // a mismatch and it is a lateinit field.
        createCounter()
        setQuestionsData()
        setListeners()
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from touching the adapter and view model after the
        // fragment is gone.
        timer.cancel()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun initAdapter() {
        mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {

            override fun onNoDataFound() {

            }

            override fun onItemClick(data: Any?, position: Int) {
                // Clicks on a card already picked or already matched are ignored, so a card cannot
                // be paired with itself and a found pair cannot be reopened.
                if (!(data as MemoryCardListModel).isSelected) {
                    if (!data.isRevealed) {
                        updateSelection(data, position)
                    }
                }
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {

            }

            override fun onViewClicked(view: View, data: Any?) {

            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                // With no activity the fallback of 7.0 counts as a small screen. Any value under
                // 8.0 picks the small card layout. Otherwise more than 20 cards use the normal
                // layout and 20 or fewer use the large one.
                val screenDimension = activity?.getScreenDimens() ?: 7.0
                return if (screenDimension < 8.0) {
                    R.layout.item_picture_memory_card_small
                } else {
                    if (viewModel.gridOptions.size > 20) R.layout.item_picture_memory_card
                    else R.layout.item_picture_memory_card_large
                }
            }
        }, viewModel.gridOptions)
        // The span count is 6 when there are more than 20 cards. Otherwise it is 6 on screens
        // under 8.0 and 4 on larger ones. For example, 16 cards on a 10.0 screen give 4 columns.
        // Both item spacings are a third of recycler_vertical_spacing.
        setUpGridRecyclerView(mBinding.recyclerView, if (viewModel.gridOptions.size > 20) 6 else {
            val screenDimension = activity?.getScreenDimens() ?: 7.0
            if (screenDimension < 8.0) {
                6
            } else {
                4
            }
        }, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 3, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 3)
    }

    private fun updateSelection(data: Any?, position: Int) {
        // Every accepted flip counts, so each attempted pair adds two clicks.
        viewModel.clicked++
        mBinding.textClicks.text = viewModel.clicked.toString()
        viewModel.gridOptions.remove(data)
        (data as MemoryCardListModel).isSelected = !data.isSelected
        viewModel.gridOptions.remove(data)
        // Putting the card back at its own index keeps the grid order. Only that one cell is
        // redrawn to show the flip.
        viewModel.gridOptions.add(position, data)
        mAdapter.notifyItemChanged(position)
        // The first pick of a pair is only stored. The second one triggers the comparison.
        if (viewModel.firstSelectionPosition == -1) {
            viewModel.firstSelectionPosition = position
        } else {
            viewModel.secondSelectionPosition = position
            checkMatching()
        }
    }

    private fun createCounter() {
        // Only onFinish does work, so a mismatched pair stays visible for about 1.25 seconds
        // before flipping back.
        timer = object : CountDownTimer(1250, 1000) { // adjust the milli seconds here
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val firstSelectedItem = viewModel.gridOptions[viewModel.firstSelectionPosition] as MemoryCardListModel
                val secondSelectedItem = viewModel.gridOptions[viewModel.secondSelectionPosition] as MemoryCardListModel
                firstSelectedItem.isSelected = false
                secondSelectedItem.isSelected = false
                // Each card is removed and re-added at the same index, so the list order is
                // unchanged while the unflipped cards are written back.
                viewModel.gridOptions.removeAt(viewModel.firstSelectionPosition)
                viewModel.gridOptions.add(viewModel.firstSelectionPosition, firstSelectedItem)
                viewModel.gridOptions.removeAt(viewModel.secondSelectionPosition)
                viewModel.gridOptions.add(viewModel.secondSelectionPosition, secondSelectedItem)
                mAdapter.notifyItemChanged(viewModel.firstSelectionPosition)
                mAdapter.notifyItemChanged(viewModel.secondSelectionPosition)
                // Resetting both positions makes the next click a first pick. Clicks are
                // re-enabled only after the pair is hidden again.
                viewModel.firstSelectionPosition = -1
                viewModel.secondSelectionPosition = -1
                mAdapter.isItemClickAble(true)
            }
        }
    }

    private fun checkMatching() {
        val firstSelectedItem = viewModel.gridOptions[viewModel.firstSelectionPosition] as MemoryCardListModel
        val secondSelectedItem = viewModel.gridOptions[viewModel.secondSelectionPosition] as MemoryCardListModel
        // Cards match when their imageName values are equal.
        if (firstSelectedItem.imageName == secondSelectedItem.imageName) {
            firstSelectedItem.isRevealed = true
            secondSelectedItem.isRevealed = true
            viewModel.gridOptions.removeAt(viewModel.firstSelectionPosition)
            viewModel.gridOptions.add(viewModel.firstSelectionPosition, firstSelectedItem)
            viewModel.gridOptions.removeAt(viewModel.secondSelectionPosition)
            viewModel.gridOptions.add(viewModel.secondSelectionPosition, secondSelectedItem)
            mAdapter.notifyItemChanged(viewModel.firstSelectionPosition)
            mAdapter.notifyItemChanged(viewModel.secondSelectionPosition)
            // Clearing the positions right away lets the player pick a new pair without waiting,
            // since a match never starts the timer.
            viewModel.firstSelectionPosition = -1
            viewModel.secondSelectionPosition = -1
            // Two points per match means one point per revealed card.
            viewModel.score += 2
            mBinding.textScore.text = viewModel.score.toString()
        } else {
            // Clicks stay locked while the mismatched pair is showing, so no third card can be
            // picked. The timer's onFinish unlocks them.
            mAdapter.isItemClickAble(false)
            timer.start()
        }
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            showQuestionsData()
        }
        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }

    private fun calculateScores() {
        // The score and clicks are read back from their TextViews. For example, a score of 8 after
        // 12 clicks gives 0.666…, which is stored as 0.67 below. Zero clicks with a zero score
        // gives NaN, and that becomes 0.0.
        viewModel.gameScore = (mBinding.textScore.text.toString().toDouble() / mBinding.textClicks.text.toString().toDouble())
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore <= 0 || viewModel.gameScore.isNaN()) {
            viewModel.gameScore = 0.0
        }
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // When the alert's treatment callback fires, the game fragment leaves by popping
                // the back stack.
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }

    private fun showQuestionsData() {
        // The Next button hides the instruction text and shows the answers layout that holds the
        // card grid.
        mBinding.layoutQuestionText.btnNext.visibility = View.GONE
        mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
        mBinding.layoutAnswersData.visibility = View.VISIBLE
    }
}
