package com.talsano.games

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.models.MemoryCardListModel
import com.talsano.ui.fragments.GamesFragments.MemoryCardFragment.MemoryCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoryCardTest {
    /**
     * Turns the cards of question 191 (apple, cat and sun, each twice, shuffled), first one pair that
     * differs when asked to, then every pair; submits and returns the saved score. Away: one pair found,
     * then another screen and Back, which deals the cards again.
     */
    private fun play(missFirst: Boolean, away: Boolean = false): Double {
        val game = AppTest.openGame(191)
        if (away) {
            GamePicks.start(game.requireView(), "Turn the cards over")
            val faces = ViewModelProvider(game)[MemoryCardViewModel::class.java].gridOptions.map { (it as MemoryCardListModel).imageName }
            val cards = game.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            for (p in listOf(0, faces.lastIndexOf(faces[0]))) { cards.findViewHolderForAdapterPosition(p)!!.itemView.performClick(); AppTest.idle() }
            GamePicks.leaveAndReturn(game)
        }
        val root = game.requireView()
        GamePicks.start(root, "Turn the cards over")
        // Where each picture lies, as a patient who remembers every card knows
        val faces = ViewModelProvider(game)[MemoryCardViewModel::class.java].gridOptions.map { (it as MemoryCardListModel).imageName }
        val cards = root.findViewById<RecyclerView>(R.id.recyclerView)
        val turn = { position: Int -> cards.findViewHolderForAdapterPosition(position)!!.itemView.performClick(); AppTest.idle() }
        if (missFirst) {
            turn(0)
            turn(faces.indexOfFirst { it != faces[0] })
            // While the two differ, the other cards do not turn; after a second and a quarter both turn back
            turn(faces.lastIndexOf(faces[0]))
            GamePicks.pass(1250)
        }
        for (face in faces.distinct()) {
            turn(faces.indexOf(face))
            turn(faces.lastIndexOf(face))
        }
        assertEquals("6", root.findViewById<TextView>(R.id.textScore).text)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The game closes after its one question
        assertFalse(game.isAdded)
        return GamePicks.score(191)
    }

    @Test
    fun everyPairFoundAtOnceScoresOne() = assertEquals(1.0, play(missFirst = false), 0.0)

    /** The score is the points (two a pair) over the cards turned. */
    @Test
    fun pairThatDiffersCountsItsTurns() = assertEquals(0.75, play(missFirst = true), 0.0)

    @Test
    fun cardsDealtAgainAfterLeavingCountAnew() = assertEquals(1.0, play(missFirst = false, away = true), 0.0)
}
