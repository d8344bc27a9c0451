/*
 * Runs one picture-memory round for each entry in the view model's question queue. Each round
 * shows an instruction screen, then either a slideshow of images or, in delayed-recall mode, goes
 * straight to a three-column grid where the player toggles pictures, and ends with a score. The
 * view model holds the round's state (question queue, slider images, picture list, selections,
 * answers and score), and this fragment drives the views from it. After each score the first
 * queued question is dropped and the same loading steps run again, until the queue is empty and
 * the fragment pops itself off the back stack.
 */
package com.talsano.ui.fragments.GamesFragments.PictureSlideShowFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.PictureSlideShowFragmentBinding
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Suppress("ConstantConditionIf")
class PictureSlideShowFragment : RecyclerViewBaseFragment() {

    private lateinit var viewModel: PictureSlideShowViewModel
    /**
     * Wraps viewModel.allPicturesList and is lateinit, so it exists only after initAdapter has
     * run.
     */
    private lateinit var mAdapter: RecyclerViewAdapter
    /**
     * Set in onCreateView, and every other method reaches its views through it.
     */
    lateinit var mBinding : PictureSlideShowFragmentBinding

    companion object {
        fun newInstance() : PictureSlideShowFragment {
            return PictureSlideShowFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = PictureSlideShowFragmentBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is loaded before setQuestionsData, which reads nextQuestionData and
        // mQuestionInstructions from it.
        viewModel = ViewModelProvider(this).get(PictureSlideShowViewModel::class.java)
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initOptionsAndAnswersList()
        viewModel.addSliderImages()
        setQuestionsData()
        setListeners()
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()

    }

    /**
     * Gives the base class the adapter built in initAdapter; reading mAdapter before that throws
     * UninitializedPropertyAccessException.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    private fun initAdapter() {
        val callBack = object : RecyclerViewAdapter.CallBack {
            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_picture
            }

            override fun onViewClicked(view: View, data: Any?) {
                // to perform user click
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {
                // to perform user long click item
            }

            // Toggles one picture: a selected picture's name is removed from selectionList and an
            // unselected one's is appended. selectionList therefore keeps the order in which
            // pictures were picked, which calculateScores compares index by index. The cast throws
            // if data is not a QuestionRecyclerViewModel.
            override fun onItemClick(data: Any?, position: Int) {
                /// this is click call back set click and select logic here
                viewModel.allPicturesList.remove(data)
                val imageViewModel = data as QuestionRecyclerViewModel
                if (imageViewModel.mSelected){
                    viewModel.selectionList.remove(imageViewModel.name)
                }else{
                    // A null name is not added, but the item still flips to selected below.
                    imageViewModel.name?.let { viewModel.selectionList.add(it) }
                }
                imageViewModel.mSelected = !imageViewModel.mSelected
                viewModel.allPicturesList.remove(data)
                // Re-inserting at the same position keeps the grid order, so only that row needs
                // redrawing.
                viewModel.allPicturesList.add(position,data)
                mAdapter.notifyItemChanged(position)
            }

            override fun onNoDataFound() {
                // no data found here
            }
        }
        mAdapter = RecyclerViewAdapter(callBack, viewModel.allPicturesList)
        mBinding.recyclerView.also {
            setUpGridRecyclerView(it,3,resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing)/2,resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing)/2)
        }
    }
    private fun setListeners(){
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            // nextQuestionData[0] is the current question; mode "0" plays the slideshow first, and
            // any other value opens the selection grid directly.
            if (viewModel.nextQuestionData[0].delayedRecallMode=="0"){
                mBinding.viewFlipper.visibility = View.VISIBLE
                setFlipperView()
            }else{
                showAnswersData()
            }
        }
        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }
    /**
     * Scores the current round as correct/answers minus extra/answers, floored at 0 and rounded to
     * two decimals. For example, with 3 answers and 4 picks where picks 0 and 1 match answers 0
     * and 1, correct=2 and incorrect=1, giving 2/3-1/3 ≈ 0.333, which is stored as 0.33.
     */
    private fun calculateScores() {
        val optionSize = viewModel.optionList.size
        var correctAnswers = 0
        val mAnswersLimit = viewModel.answersList.size
        val mAnsArraySize = viewModel.selectionList.size
        var incorrectAnswers = 0
        for (i in 0 until mAnsArraySize) {
            if (viewModel.answersList.size > i) {
                // Matching is by index, so a right picture picked out of answer order does not
                // count.
                if (viewModel.selectionList[i] == viewModel.answersList[i]) {
                    correctAnswers++
                }
            }
        }
        // Only picks beyond the number of answers are penalised; a wrong pick within that count
        // simply earns nothing.
        incorrectAnswers = viewModel.selectionList.size - mAnswersLimit
        if (incorrectAnswers < 0) incorrectAnswers = 0
        viewModel.gameScore =
            ((correctAnswers.toDouble() / mAnswersLimit) - (incorrectAnswers / mAnswersLimit.toDouble()))
        if (viewModel.gameScore < 0) viewModel.gameScore = 0.0
        // fixed symbols so the formatted value can be parsed back regardless of the device locale
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        val formattedScore = df.format(viewModel.gameScore)
        // The "#.##" text is parsed back so gameScore itself holds the rounded value, such as 0.67
        // for 0.666….
        viewModel.gameScore = formattedScore.toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel,object:BaseFragment.GameCallBack{
            override fun onTherapyTreatment() {
                // Drops the finished question so index 0 becomes the next one.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size>0){
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    // setFlipperView only appends images, so the previous slideshow's views are
                    // cleared first.
                    mBinding.viewFlipper.removeAllViews()
                    viewModel.initOptionsAndAnswersList()
                    viewModel.addSliderImages()
                    setQuestionsData()
                    // setOnClickListener replaces the earlier listeners, so calling this again
                    // does not stack handlers.
                    setListeners()
                    when{
                        this@PictureSlideShowFragment::mAdapter.isInitialized -> mAdapter.notifyDataSetChanged()
                        else -> initAdapter()
                    }
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.btnSubmit.visibility = View.GONE
                    // Runs the next-button handler at once, so later rounds skip the instruction
                    // screen.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                }else{
                    // With no questions left, the game leaves this screen.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        })


    }

    private fun setQuestionsData() {
        // Shows questionInstruction in slideshow mode and delayedRecallInstruction otherwise.
        mBinding.layoutQuestionText.textQuestion.text = (if (viewModel.nextQuestionData[0].delayedRecallMode=="0") viewModel.mQuestionInstructions?.questionInstruction else viewModel.mQuestionInstructions?.delayedRecallInstruction).toString()
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
    }
    private fun setFlipperView() {
        // Adds one full-size ImageView per drawable resource, stretched with FIT_XY to fill the
        // flipper.
        for (drawable in viewModel.sliderImageResourcesList) {
            val imageView = ImageView(requireContext())
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.TOP
            imageView.layoutParams = params
            imageView.setImageResource(drawable)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            mBinding.viewFlipper.addView(imageView)
        }
        mBinding.viewFlipper.setInAnimation(requireContext(),android.R.anim.fade_in)
        // This listener fires after every fade-in, not only the last one.
        mBinding.viewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // displayedChild equals childCount-1 only once the final image has faded in.
                if (mBinding.viewFlipper.displayedChild == mBinding.viewFlipper.childCount-1){
                    // keep the last image on screen a few seconds before showing the answers
                    object : CountDownTimer(4000,1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }
                        override fun onFinish() {
                            // Stopping here keeps the flipper from cycling back to the first
                            // image.
                            mBinding.viewFlipper.stopFlipping()
                            showAnswersData()
                        }
                    }.start()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mBinding.viewFlipper.startFlipping()
    }
    /**
     * Switches from the slideshow to the selection grid and its submit button; it is reached
     * either from the slideshow's end or directly from the next button.
     */
    internal fun showAnswersData(){
        mBinding.viewFlipper.visibility = View.GONE
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.VISIBLE
    }
}
