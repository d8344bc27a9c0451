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
class QuestionImagesTest {
    /** Picks an answer to question 291 (cutting paper), submits it and returns the saved score; away: after another screen and Back. */
    private fun play(answer: String, away: Boolean = false): Double {
        val root = AppTest.openGame(291).let { if (away) GamePicks.leaveAndReturn(it) else it.requireView() }
        val question = root.findViewById<TextView>(R.id.textQuestionDetail)
        GamePicks.start(root, "Read the question")
        assertEquals("Which one do you use to cut paper?", question.text)
        GamePicks.tap(root.findViewById(R.id.recyclerView), answer)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (292) is asked at once
        assertTrue(question.isShown && question.text.startsWith("It is raining outside"))
        return GamePicks.score(291)
    }

    @Test
    fun rightAnswerScoresOne() = assertEquals(1.0, play("Scissors"), 0.0)

    @Test
    fun answersShowAgainAfterLeaving() = assertEquals(1.0, play("Scissors", away = true), 0.0)

    @Test
    fun otherAnswerScoresZero() = assertEquals(0.0, play("Cup"), 0.0)
}
