package com.talsano.games

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GridRecallTest {
    /**
     * Views the grid of question 111 (apple, cat, house, tree), drags the pictures into the cells in
     * the given order, submits and returns the saved score.
     */
    private fun play(vararg pictures: String): Double {
        val root = AppTest.openGame(111).requireView()
        val grid = root.findViewById<View>(R.id.layoutQuestionData)
        val answers = root.findViewById<View>(R.id.layoutAnswersData)
        val cells = root.findViewById<ViewGroup>(R.id.layoutGridImageContainer)
        GamePicks.start(root, "Remember where each picture is")
        assertEquals(4, root.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(grid.isShown)
        // The grid shows for two minutes
        GamePicks.pass(120000)
        assertTrue(!grid.isShown && answers.isShown)
        val images = listOf(R.id.layoutImageContainer1, R.id.layoutImageContainer2)
            .flatMap { id -> root.findViewById<ViewGroup>(id).let { c -> List(c.childCount) { c.getChildAt(it) } } }
        for ((cell, picture) in pictures.withIndex())
            DragAndDrop.drag(images.first { it.tag == picture }, cells.getChildAt(cell))
        assertEquals(pictures.toList(), List(4) { (cells.getChildAt(it) as ViewGroup).getChildAt(0).tag })
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (112) shows its grid of six
        assertTrue(grid.isShown && !answers.isShown && cells.childCount == 6)
        return GamePicks.score(111)
    }

    @Test
    fun picturesInTheirCellsScoreOne() =
        assertEquals(1.0, play("grid_apple", "grid_cat", "grid_house", "grid_tree"), 0.0)

    /** On a device set to German, whose decimal mark is a comma, as on any other. */
    @Test
    @Config(qualifiers = "de")
    fun picturesSwappedScoreTheRest() =
        assertEquals(0.5, play("grid_cat", "grid_apple", "grid_house", "grid_tree"), 0.0)
}
