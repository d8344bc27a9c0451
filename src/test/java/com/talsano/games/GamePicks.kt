package com.talsano.games

import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talsano.AppTest
import com.talsano.R
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** What the patient does in the games that play sounds and show lists of choices. */
object GamePicks {
    const val SOUND_MS = 2000

    /** The raw sounds that a game names, each SOUND_MS long. */
    fun sounds(vararg rawIds: Int) = rawIds.forEach {
        val uri = Uri.parse("android.resource://com.talsano/$it")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
            ShadowMediaPlayer.MediaInfo(SOUND_MS, 0))
    }

    /** Reads the instructions that the screen opens on, then starts the game with Next. */
    fun start(root: View, instructions: String) {
        val text = root.findViewById<TextView>(R.id.textQuestion)
        assertTrue(text.isShown && text.text.startsWith(instructions))
        root.findViewById<Button>(R.id.btnNext).performClick()
        AppTest.idle()
        assertFalse(text.isShown)
    }

    /** Opens another screen over the game, then goes back: the game, kept on the back stack, gets a new view. */
    fun leaveAndReturn(game: Fragment): View {
        val activity = game.requireActivity() as PatientProgressActivity
        activity.openNewFragment(Fragment())
        AppTest.idle()
        activity.onBackPressed()
        AppTest.idle()
        return game.requireView()
    }

    /** Lets the given time pass on the screen's clock (sounds, slides and timers). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The sound player that the game holds now. */
    fun player(game: Fragment) =
        game.javaClass.getDeclaredField("mPlayer").apply { isAccessible = true }.get(game) as MediaPlayer

    fun released(player: MediaPlayer) = shadowOf(player).state == ShadowMediaPlayer.State.END

    /**
     * Lets the playing sound end, moves on with the next button, pauses the next sound and leaves:
     * true when both players were released.
     */
    fun playersReleasedWhenDoneOrLeftPaused(game: Fragment, soundMs: Long, nextButton: Int): Boolean {
        val root = game.requireView()
        val heard = player(game)
        pass(soundMs)
        root.findViewById<View>(nextButton).performClick()
        AppTest.idle()
        val paused = player(game)
        root.findViewById<View>(R.id.playPauseButton).performClick()
        leave(game)
        return released(heard) && released(paused)
    }

    /** Leaves the game with the screen's back arrow. */
    fun leave(game: Fragment) {
        game.requireActivity().findViewById<View>(R.id.imageBack).performClick()
        AppTest.idle()
        assertFalse(game.isAdded)
    }

    /** The row that passes the check, scrolled into view (a small screen shows few rows at a time). */
    private fun row(list: RecyclerView, check: (ViewGroup) -> Boolean): ViewGroup =
        (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            AppTest.idle()
            (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).takeIf(check)
        }

    /** Taps the choice that shows the text, where the row listens for taps. */
    fun tap(list: RecyclerView, text: String) {
        val row = row(list) { (it.getChildAt(0) as TextView).text == text }
        row.getChildAt(0).takeIf { it.hasOnClickListeners() }?.performClick() ?: row.performClick()
        AppTest.idle()
    }

    /** Taps the picture that shows the drawable. */
    fun tapPicture(list: RecyclerView, drawable: Int) {
        row(list) { shadowOf((it.getChildAt(0) as ImageView).drawable).createdFromResId == drawable }.performClick()
        AppTest.idle()
    }

    /** The score saved for the question, checked to be saved as a therapy result: no assessment, no delayed recall. */
    fun score(questionId: Int): Double {
        val row = AppTest.savedResults(questionId).single()
        assertEquals(listOf("101", "0", "0", "0"),
            listOf(row["patientID"], row["isInitialAssesment"], row["isPostAssessment"], row["delayedRecall"]))
        return row["answerCorrect"]!!.toDouble()
    }

    fun <T : View> ViewGroup.all(type: Class<T>): List<T> = List(childCount) { getChildAt(it) }.filterIsInstance(type)
}
