package com.talsano.games

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.talsano.AppTest
import com.talsano.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorScreenTest {
    /** Taps a word under the red block of question 201 and returns the saved score. */
    private fun play(word: String): Double {
        val root = AppTest.openGame(201).requireView()
        val block = root.findViewById<View>(R.id.viewQuestionColor)
        assertEquals(Color.parseColor("#D32F2F"), (block.background as ColorDrawable).color)
        GamePicks.start(root, "Tap the word that names the colour")
        GamePicks.tap(root.findViewById(R.id.recyclerView), word)
        // The tap ends the question; the next one of its chain (202, a blue block) is asked at once
        assertEquals(Color.parseColor("#1976D2"), (block.background as ColorDrawable).color)
        assertTrue(root.findViewById<View>(R.id.layoutAnswers).isShown)
        return GamePicks.score(201)
    }

    @Test
    fun wordNamingTheBlockColourScoresOne() = assertEquals(1.0, play("RED"), 0.0)

    @Test
    fun wordPrintedInTheBlockColourScoresZero() = assertEquals(0.0, play("BLUE"), 0.0)
}
