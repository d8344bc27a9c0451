package com.talsano.games

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.myData.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PictureRecallTest {
    /** Sees the picture of question 41 (a cat) for its six seconds, picks the pictures in turn and returns the saved score. */
    private fun play(vararg pictures: Int): Double {
        // The first picture recall of the app's run, which shows the instructions first
        Constants.isShowPictureRecallQuestion = true
        val root = AppTest.openGame(41, GameMode.IMMEDIATE_RECALL).requireView()
        val shown = root.findViewById<ImageView>(R.id.imageViewQuestion)
        val answers = root.findViewById<View>(R.id.layoutAnswersData)
        GamePicks.start(root, "Remember the picture.")
        assertTrue(shown.isShown)
        assertEquals(R.drawable.cat, shadowOf(shown.drawable).createdFromResId)
        GamePicks.pass(5000)
        assertFalse(answers.isShown)
        GamePicks.pass(1500)
        assertFalse(shown.isShown)
        assertTrue(answers.isShown)
        for (picture in pictures) GamePicks.tapPicture(root.findViewById(R.id.recyclerView), picture)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        // The next question of its chain (42) shows its picture at once
        assertTrue(shown.isShown)
        assertEquals(R.drawable.key, shadowOf(shown.drawable).createdFromResId)
        return GamePicks.score(41)
    }

    @Test
    fun picturePickedScoresOne() = assertEquals(1.0, play(R.drawable.cat), 0.0)

    /** One picture is picked at a time: the last one picked counts. */
    @Test
    fun otherPicturePickedLastScoresZero() = assertEquals(0.0, play(R.drawable.cat, R.drawable.dog), 0.0)

    /** The next question (42, the key) starts with no picture picked: left so, it scores zero. */
    @Test
    fun nextQuestionLeftUnpickedScoresZero() {
        Constants.isShowPictureRecallQuestion = true
        val sql = "UPDATE question SET questionText = replace(questionText, 'dog', 'key') WHERE questionID = 41"
        val root = AppTest.openGame(41, GameMode.IMMEDIATE_RECALL, sql).requireView()
        val submit = root.findViewById<Button>(R.id.btnSubmit)
        GamePicks.start(root, "Remember the picture.")
        GamePicks.pass(6500)
        GamePicks.tapPicture(root.findViewById(R.id.recyclerView), R.drawable.key)
        submit.performClick()
        AppTest.idle()
        GamePicks.pass(6500)
        submit.performClick()
        AppTest.idle()
        assertEquals(0.0, GamePicks.score(42), 0.0)
    }

    /** After another screen and Back, the picture shows at once, then the pictures to pick from. */
    @Test
    fun picturesShowAgainAfterLeaving() {
        Constants.isShowPictureRecallQuestion = true
        val root = GamePicks.leaveAndReturn(AppTest.openGame(41, GameMode.IMMEDIATE_RECALL))
        GamePicks.pass(6500)
        GamePicks.tapPicture(root.findViewById(R.id.recyclerView), R.drawable.cat)
        root.findViewById<Button>(R.id.btnSubmit).performClick()
        AppTest.idle()
        assertEquals(1.0, GamePicks.score(41), 0.0)
    }
}
