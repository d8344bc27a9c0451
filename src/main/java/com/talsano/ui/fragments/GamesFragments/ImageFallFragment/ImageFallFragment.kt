/*
 * Runs a picture-matching game: the instruction is shown first, and after Next, images from
 * viewModel.listFalls drop one at a time through a shared animation while the player taps options
 * in a grid. A tap that matches the falling image raises viewModel.selectedCorrect and cancels the
 * fall. Each fall that ends shows the next image, until the last option index has fallen and the
 * score is computed. After the score is saved, the next queued question is loaded and started, or
 * the fragment leaves the back stack when none remain.
 */
package com.talsano.ui.fragments.GamesFragments.ImageFallFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.ImageFallFragmentBinding
import com.talsano.helper.Helper
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ImageFallFragment : RecyclerViewBaseFragment(), Animation.AnimationListener {

    companion object {
        fun newInstance() = ImageFallFragment()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) { }

    private lateinit var viewModel: ImageFallViewModel
    private lateinit var mBinding: ImageFallFragmentBinding

    private lateinit var mAdapter: RecyclerViewAdapter
    /**
     * One Animation object is reused for every falling image, and its listener is this fragment.
     */
    private lateinit var animMoveToTop: Animation


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ImageFallFragmentBinding.inflate(inflater, container, false)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get<ImageFallViewModel>(ImageFallViewModel::class.java)
        // The bundle is read first because the question, answer and data loading below depend on
        // it.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initData()
        setQuestionsData()
        setListeners()
        initAnimations()
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    private fun initAnimations() {
        animMoveToTop = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.top_to_bottom
        )
        animMoveToTop.setAnimationListener(this)
    }

    /**
     * mAdapter is lateinit, so this can only return after initAdapter has run.
     */
    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    /**
     * The fall stops after index options.size - 1, so with 4 options the images at indexes 0 to 3
     * fall before scoring. This method also runs when a tap cancels the animation, so a tapped
     * image is replaced at once.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (viewModel.selectedImageIndex != viewModel.options.size - 1) {
            viewModel.selectedImageIndex += 1
            mBinding.imageFall.setImageResource(
                Helper.getImagesResourceFromString(
                    viewModel.listFalls.get(
                        viewModel.selectedImageIndex
                    )
                )
            )
            mBinding.imageFall.startAnimation(animMoveToTop)
        } else {
            mBinding.imageFall.clearAnimation()
            calculateScores()
        }
    }

    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.setText(viewModel.mQuestionInstructions?.questionInstruction)
        mBinding.textGameName.setText(viewModel.mCurrentQuestionData?.questionLabel)
    }


    private fun setListeners() {
        // Hides the instruction, shows the answers and starts the first fall at the current
        // selectedImageIndex.
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswers.visibility = View.VISIBLE
            mBinding.imageFall.setImageResource(
                Helper.getImagesResourceFromString(
                    viewModel.listFalls.get(
                        viewModel.selectedImageIndex
                    )
                )
            )
            mBinding.imageFall.startAnimation(animMoveToTop)

        }
    }

    private fun initAdapter() {
        val callBack: RecyclerViewAdapter.CallBack = object : RecyclerViewAdapter.CallBack {
            override fun onItemClick(data: Any?, position: Int) {
                // A point is given only if the tapped option's string equals the image that is
                // falling now, so a tap counts toward the image on screen.
                if (viewModel.listFalls.get(viewModel.selectedImageIndex) == (data as String)) {
                    viewModel.selectedCorrect += 1
                }
                // Cancelling ends the animation, which calls onAnimationEnd and moves on to the
                // next image, so each image takes at most one tap.
                mBinding.imageFall.getAnimation().cancel()
            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_picture_unselectable
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {}
            override fun onViewClicked(view: View, data: Any?) {}
            override fun onNoDataFound() {}

        }

        mAdapter = RecyclerViewAdapter(callBack, viewModel.options)

        // The column count is 6 for more than 10 options, 5 for 5 to 10, and otherwise equals the
        // option count. For example, 8 options give 5 columns and 3 options give 3. Both spacing
        // arguments are half of recycler_vertical_spacing.
        setUpGridRecyclerView(
            mBinding.recyclerView,
            if (viewModel.options.size > 10) 6 else if (viewModel.options.size > 4) 5 else viewModel.options.size,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2
        )
    }

    private fun calculateScores() {
        // The score is the share of correct taps over the option count. For example, 2 correct of
        // 3 gives 0.666…, which the format below turns into 0.67.
        viewModel.gameScore = viewModel.selectedCorrect.toDouble() / viewModel.options.size
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0) {
            viewModel.gameScore = 0.0
        }

        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())

        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // The finished question is at the head of the queue, so it is removed before
                // checking for another one.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size > 0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initData()
                    setQuestionsData()
                    // Reuses the adapter if one exists, and builds one otherwise.
                    if (this@ImageFallFragment::mAdapter.isInitialized) mAdapter.notifyDataSetChanged() else initAdapter()
                    // A simulated Next click starts the first fall of the new question without a
                    // tap from the player.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    // With no questions left, leaving the back stack ends the game.
                    requireActivity().getSupportFragmentManager().popBackStack()
                }
            }

        })
    }
}
