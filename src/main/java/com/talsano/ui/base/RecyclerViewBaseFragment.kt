package com.talsano.ui.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsano.utils.dpToPxt

/**
 * Base for fragments showing lists. Every setUp function takes its adapter from onPrepareAdapter,
 * so the adapter must exist before it is called.
 */
abstract class RecyclerViewBaseFragment : BaseFragment() {

    abstract fun onPrepareAdapter(): RecyclerView.Adapter<*>

    fun setUpRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = onPrepareAdapter()
    }

    // Vertical list with the spacing above and below each row
    fun setUpRecyclerView(recyclerView: RecyclerView, spacing: Int) {
        recyclerView.addItemDecoration(SpacingDecoration(0, spacing))
        setUpRecyclerView(recyclerView)
    }

    // Horizontal list with the spacing left and right of each item
    fun setUpHorizentalRecyclerView(recyclerView: RecyclerView, spacing: Int) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpacingDecoration(spacing, 0))
        recyclerView.adapter = onPrepareAdapter()
    }

    // Grid of spanCount columns; each item gets hSpacing on its sides and vSpacing above and below
    fun setUpGridRecyclerView(recyclerView: RecyclerView, spanCount: Int, hSpacing: Int, vSpacing: Int) {
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.addItemDecoration(SpacingDecoration(hSpacing, vSpacing))
        recyclerView.adapter = onPrepareAdapter()
    }

    // Sizes of views made in code, in whole pixels
    protected fun dpToPxt(dp: Int): Int {
        return dp.dpToPxt()
    }

    private class SpacingDecoration(private val hSpacing: Int, private val vSpacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(hSpacing, vSpacing, hSpacing, vSpacing)
        }
    }
}
