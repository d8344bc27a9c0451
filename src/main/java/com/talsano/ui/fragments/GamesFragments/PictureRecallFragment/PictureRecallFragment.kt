/*
 * Runs a picture-recall game. The fragment shows one picture, hides it after a countdown and then
 * asks the player to pick it from a three-column grid. PictureRecallViewModel holds the question
 * list, the picture list, the current pick and the score. On view creation the fragment loads the
 * first question and either starts the picture timer straight away or waits for Next. Submit
 * scores the pick, and the callback either moves to the next question in the list or pops the back
 * stack once the list is empty.
 */
package com.talsano.ui.fragments.GamesFragments.PictureRecallFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.PictureRecallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat

class PictureRecallFragment : RecyclerViewBaseFragment() {
    /**
     * A new adapter is built by initAdapter each time the view is created and again for each new
     * question.
     */
    private lateinit var mAdapter: RecyclerViewAdapter
    private lateinit var mBinding: PictureRecallFragmentBinding

    private lateinit var viewModel: PictureRecallViewModel
    /**
     * Built once per view by createCounter; showQuestionsData starts it and onDestroy cancels it.
     */
    private lateinit var timer: CountDownTimer


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = PictureRecallFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(PictureRecallViewModel::class.java)
        // Instructions and question data must be loaded before initAnswersData and
        // setQuestionsData, which read them.
        viewModel.getDataFromBundle(this.arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initAnswersData()
        setQuestionsData()

        // Must run before showQuestionsData below, which starts the timer; an uninitialised
        // lateinit timer would throw.
        createCounter()
        setListeners()

        // When the flag is set, the instruction text and Next button stay visible, and the flag is
        // cleared so the next view goes straight to the picture.
        if (!Constants.isShowPictureRecallQuestion) {
            showQuestionsData()
        } else
            Constants.isShowPictureRecallQuestion = false
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onFinish from touching views after the fragment is gone.
        timer.cancel()
    }

    /**
     * This methods is called from base class and should be implemented by the RecyclerView client
     *
     * @return recycler view adapter
     * <b>For eg</b>
     * <code> return mAdapter</code>
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            // Mode "0" shows the picture under the timer; any other value skips the picture and
            // opens the answer grid at once.
            if (viewModel.nextQuestionData[0].delayedRecallMode == "0")
                showQuestionsData()
            else {
                mBinding.imageViewQuestion.visibility = View.GONE
                mBinding.layoutQuestionText.btnNext.visibility = View.GONE
                mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
                mBinding.layoutAnswersData.visibility = View.VISIBLE
            }
        }

        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }

    private fun showQuestionsData() {
        mBinding.layoutQuestionText.btnNext.visibility = View.GONE
        mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
        mBinding.imageViewQuestion.visibility = View.VISIBLE
        // About six seconds later onFinish hides the picture and shows the answer grid.
        timer.start()
    }

    private fun calculateScores() {
        // The score is all or nothing: 1.0 when the chosen name equals correctImage, otherwise
        // 0.0.
        viewModel.gameScore = if (viewModel.selectedImage == viewModel.pictureRecallData.correctImage) 1.0 else 0.0
        val df = DecimalFormat("#.##")
        // Rounds to at most two decimals, so 1.0 formats as "1" and parses back to 1.0.
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // Dropping the head makes the next question index 0, which the view model calls
                // and setQuestionsData read.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initAnswersData()
                    setQuestionsData()
                    // Clears the previous pick so a submit with no new selection scores 0.
                    viewModel.item = null
                    viewModel.selectedImage = ""
                    initAdapter()
                    mBinding.layoutAnswersData.visibility = View.GONE
                    // Calls the Next listener even though the button is hidden, so the new
                    // question's delayedRecallMode picks between the timed picture and the direct
                    // grid.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else
                    requireActivity().supportFragmentManager.popBackStack()
            }

        })
    }

    private fun createCounter() {
        // Runs 6000 ms in total with 1000 ms ticks; onTick does nothing.
        timer = object : CountDownTimer(6000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                mBinding.imageViewQuestion.visibility = View.GONE
                mBinding.layoutAnswersData.visibility = View.VISIBLE
            }
        }
    }


    private fun initAdapter() {
        val callBack: RecyclerViewAdapter.CallBack = object : RecyclerViewAdapter.CallBack {
            /**
             * Called when the data from the list is bound to some view
             *
             * @param position of the item
             * @param data     model of the item
             * @return layout id for the item that will be rendered in list
             */
            override fun inflateLayoutFromId(position: Int, data: Any?): Int = R.layout.item_picture

            /**
             * Called everytime when an item from the list where clicked
             *
             * @param position of the item
             * @param data     model of the item
             */
            override fun onItemClick(data: Any?, position: Int) {
                updateSelection(data)
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {}
            override fun onViewClicked(view: View, data: Any?) {}

            /**
             * Called when the list is empty
             */
            override fun onNoDataFound() {}
        }
        mAdapter = RecyclerViewAdapter(callBack, viewModel.allPicturesList)
        // Three columns, with half the vertical spacing dimension used for both spacing arguments.
        setUpGridRecyclerView(mBinding.recyclerView, 3, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2)
    }

    private fun updateSelection(data: Any?) {
        if (viewModel.item != null) {
            // Clicking the already selected item skips this branch, so it stays selected.
            if (viewModel.item != data) {
                val item = viewModel.item
                item?.mSelected = false
                if (item != null)
                    // Adding the item at its own index and then removing its first occurrence
                    // leaves the list order as it was; only mSelected changes.
                    viewModel.allPicturesList.add(viewModel.allPicturesList.indexOf(viewModel.item as QuestionRecyclerViewModel), item)
                viewModel.allPicturesList.remove(item!!)
            }
        }
        val model = data as QuestionRecyclerViewModel
        viewModel.item = model
        viewModel.item?.mSelected = true
        viewModel.allPicturesList.add(viewModel.allPicturesList.indexOf(data), viewModel.item as QuestionRecyclerViewModel)
        viewModel.allPicturesList.remove(data)
        // A full refresh redraws both the cleared and the new selection.
        mAdapter.notifyDataSetChanged()
        // This name is what calculateScores compares with correctImage.
        viewModel.selectedImage = model.name.toString()
    }

    private fun setQuestionsData() {
        // Delayed-recall questions show delayedRecallInstruction instead of questionInstruction.
        mBinding.layoutQuestionText.textQuestion.text = if (viewModel.nextQuestionData[0].delayedRecallMode == "0") viewModel.mQuestionInstructions?.questionInstruction.toString() else viewModel.mQuestionInstructions?.delayedRecallInstruction.toString()
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel

        // The picture shown during the countdown is the correct answer itself.
        mBinding.imageViewQuestion.setImageResource(Helper.getImagesResourceFromString(viewModel.pictureRecallData.correctImage))
    }

    companion object {

        fun newInstance(): PictureRecallFragment {
            return PictureRecallFragment()
        }
    }

}
