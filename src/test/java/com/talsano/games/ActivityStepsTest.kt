package com.talsano.games

import android.widget.Button
import android.widget.TextView
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityStepsTest {
    /** Picks a step for question 311 (making tea), submits it and returns the saved score; away: after another screen and Back. */
    private fun play(step: String, away: Boolean = false): Double {
        val root = AppTest.openGame(311).let { if (away) GamePicks.leaveAndReturn(it) else it.requireView() }
        val question = root.findViewById<TextView>(R.id.textQuestionDetail)
        GamePicks.start(root, "Choose the right step")
        assertEquals("Making tea: what do you do first?", question.text)
        GamePicks.tap(root.findViewById(R.id.recyclerView), step)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (312) is asked at once
        assertTrue(question.isShown && question.text.startsWith("Mailing a letter"))
        return GamePicks.score(311)
    }

    @Test
    fun rightStepScoresOne() = assertEquals(1.0, play("BOIL WATER"), 0.0)

    @Test
    fun otherStepScoresZero() = assertEquals(0.0, play("ADD MILK"), 0.0)

    @Test
    fun stepsShowAgainAfterLeaving() = assertEquals(1.0, play("BOIL WATER", away = true), 0.0)
}
