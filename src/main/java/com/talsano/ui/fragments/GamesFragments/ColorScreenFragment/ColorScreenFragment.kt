/*
 * A color quiz screen: it shows a colored block with instruction text, and tapping next reveals a
 * grid of shuffled answer options. Setup has the view model load the questions from arguments,
 * pick the current question and parse its color data, then binds views and builds the adapter.
 * Tapping an option scores 1.0 or 0.0 and hands the score to insertScoreAndShowAlert. Its callback
 * either drops the answered question and repeats the load-and-bind steps, or pops the fragment
 * once none remain.
 */
package com.talsano.ui.fragments.GamesFragments.ColorScreenFragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.ColorScreenFragmentBinding
import com.talsano.models.ColorScreenOption
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment

class ColorScreenFragment : RecyclerViewBaseFragment() {

    private lateinit var mBinding: ColorScreenFragmentBinding
    private lateinit var viewModel: ColorScreenViewModel
    private var mAdapter: RecyclerViewAdapter? = null

    companion object {
        fun newInstance(): ColorScreenFragment {
            return ColorScreenFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ColorScreenFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ColorScreenViewModel::class.java)
        // initData fills colorScreenModel and options, which setQuestionsData and the adapter
        // read, so it must run before them.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initData()
        setQuestionsData()
        setListeners()
        // On first creation mAdapter is null and initAdapter builds it; otherwise the adapter is
        // refreshed, because initData refilled options in place.
        mAdapter?.notifyDataSetChanged() ?: initAdapter()
    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswers.visibility = View.VISIBLE
        }
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        return mAdapter!!
    }

    private fun setQuestionsData() {
        // Mode "0" selects the regular instruction and any other value the delayed-recall one;
        // index 0 is always the question on screen.
        mBinding.layoutQuestionText.textQuestion.text = (if (viewModel.nextQuestionData[0].delayedRecallMode == "0") {
            viewModel.mQuestionInstructions?.questionInstruction
        } else {
            viewModel.mQuestionInstructions?.delayedRecallInstruction
        }).toString()
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
        // blockColor must be a string Color.parseColor accepts, such as "#FF0000", or this throws.
        mBinding.viewQuestionColor.setBackgroundColor(Color.parseColor(viewModel.colorScreenModel?.blockColor))
    }

    private fun initAdapter() {
        val callBack = object : RecyclerViewAdapter.CallBack {

            override fun onItemLongClick(view: View, data: Any?, position: Int) {}

            override fun onItemClick(data: Any?, position: Int) {
                calculateScore((data as ColorScreenOption).text)
            }

            override fun onNoDataFound() {}

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
               return R.layout.item_color_screen
            }

            override fun onViewClicked(view: View, data: Any?) {}

        }
        mAdapter = RecyclerViewAdapter(callBack, viewModel.options)
        // Columns are the option count capped at 4: 2 options give 2 columns, 6 give 4.
        setUpGridRecyclerView(mBinding.recyclerView, if (viewModel.options.size > 3) 4 else viewModel.options.size,
            resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2)

    }

    private fun calculateScore(text: String?) {
        // Only an exact string match with correctanswer scores 1.0.
        viewModel.gameScore = if (viewModel.colorScreenModel?.correctanswer == text) 1.0 else 0.0
        Log.d("Score", viewModel.gameScore.toString())

        insertScoreAndShowAlert(viewModel,object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // Removing the head makes index 0 the next question.
                viewModel.nextQuestionData.removeAt(0)
                if (viewModel.nextQuestionData.size>0) {
                    viewModel.getCurrentQuestionData()
                    viewModel.getCurrentQuestionAnswersData()
                    viewModel.initData()
                    setQuestionsData()
                    setListeners()
                    mAdapter?.notifyDataSetChanged() ?: initAdapter()
                    // Simulates the next tap so later questions go straight to the answer grid.
                    mBinding.layoutQuestionText.btnNext.callOnClick()
                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        })
    }
}
