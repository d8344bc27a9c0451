/*
 * Shows a question's instructions, then a three-column grid of options the player taps to mark,
 * and turns the marked share into a score. onViewCreated has ListItemsViewModel load the question
 * and build its options list. It then hands that same list to the adapter, so a tap changes the
 * view model's list in place and the grid redraws one cell. The Next button swaps the instruction
 * text for the answers area. Submit divides the count of marked names by the option count, rounds
 * the result to two decimals and passes the view model to insertScoreAndShowAlert.
 */
package com.talsano.ui.fragments.GamesFragments.ListItemsFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.R
import com.talsano.databinding.ListItemsFragmentBinding
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.myData.adapter.RecyclerViewAdapter
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.base.RecyclerViewBaseFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ListItemsFragment : RecyclerViewBaseFragment() {

    private var mAdapter: RecyclerViewAdapter? = null
    private lateinit var mBinding: ListItemsFragmentBinding
    private lateinit var viewModel: ListItemsViewModel


    companion object {
        fun newInstance() = ListItemsFragment()
    }

    override fun onPrepareAdapter(): RecyclerView.Adapter<*> {
        // Not null only once initAdapter has run at the end of onViewCreated.
        return mAdapter!!
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ListItemsFragmentBinding.inflate(inflater, container, false)
        return mBinding.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ListItemsViewModel::class.java)
        // The order matters: initData parses mCurrentQuestionData and fills options,
        // setQuestionsData reads the listItemsModel that initData sets, and initAdapter hands
        // options to the adapter.
        viewModel.getDataFromBundle(arguments)
        viewModel.getCurrentQuestionInstructions()
        viewModel.getCurrentQuestionData()
        viewModel.getCurrentQuestionAnswersData()
        viewModel.initData()
        setListeners()
        setQuestionsData()
        // Each new view, also one made again after the back stack, gets its own adapter and grid.
        initAdapter()
    }

    private fun initAdapter() {

        mAdapter = RecyclerViewAdapter(object : RecyclerViewAdapter.CallBack {
            override fun onViewClicked(view: View, data: Any?) {
            }

            override fun onItemClick(data: Any?, position: Int) {
                val item = (data as QuestionRecyclerViewModel)
                // Only the first tap on a cell counts, because a selected item is ignored, so each
                // name enters listSelected once. The item is removed and put back at the same
                // index of the shared options list, and then only that cell is redrawn.
                if (item.mSelected == false) {
                    viewModel.options.removeAt(position)
                    item.mSelected = true
                    viewModel.options.add(position, item)
                    mAdapter!!.notifyItemChanged(position)
                    item.name?.let { viewModel.listSelected.add(it) }

                }
            }

            override fun onItemLongClick(view: View, data: Any?, position: Int) {

            }

            override fun inflateLayoutFromId(position: Int, data: Any?): Int {
                return R.layout.item_text_selectable
            }

            override fun onNoDataFound() {}
        }, viewModel.options)

        // Three columns, with half the vertical spacing dimension passed for each of the two
        // spacing arguments.
        setUpGridRecyclerView(mBinding.recyclerView, 3, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2, resources.getDimensionPixelSize(R.dimen.recycler_vertical_spacing) / 2)
    }


    private fun setQuestionsData() {
        mBinding.layoutQuestionText.textQuestion.text = viewModel.mQuestionInstructions?.questionInstruction
        mBinding.textGameName.text = viewModel.mCurrentQuestionData?.questionLabel
        mBinding.textCategoryName.text = viewModel.listItemsModel?.category


    }

    private fun setListeners() {
        mBinding.layoutQuestionText.btnNext.setOnClickListener {
            // Next hides itself and the instruction text and shows the answers area, and no
            // listener here brings them back.
            mBinding.layoutQuestionText.btnNext.visibility = View.GONE
            mBinding.layoutQuestionText.textQuestion.visibility = View.GONE
            mBinding.layoutAnswersData.visibility = View.VISIBLE

        }
        mBinding.btnSubmit.setOnClickListener {
            calculateScores()
        }
    }

    private fun calculateScores() {
        // The marked share of all options, so 2 of 3 marked gives 0.6666…
        viewModel.gameScore = viewModel.listSelected.size.toDouble() / viewModel.options.size.toDouble()
        // Fixed symbols so the rounded text always parses back with toDouble()
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        if (viewModel.gameScore < 0) viewModel.gameScore = 0.0
        // Rounds to at most two decimals, so 0.6666… formats as "0.67" and parses to 0.67, while
        // 1.0 formats as "1".
        viewModel.gameScore = df.format(viewModel.gameScore).toDouble()
        Log.d("Score", viewModel.gameScore.toString())
        insertScoreAndShowAlert(viewModel, object : BaseFragment.GameCallBack {
            override fun onTherapyTreatment() {
                // After the alert's therapy callback, this pops the top entry of the activity's
                // back stack.
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }


}
