/*
 * Drives homeActivity under Robolectric with D-pad and back key events and checks what the menu
 * row does with them. Each test gets its own fully set-up activity from the field initializer, and
 * press idles the main looper after every key, so work the key posted has run before any assert.
 */
package com.example.budtvmega

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * setup runs the lifecycle through resume and makes the window visible, so the row is laid out
     * and its view holders exist.
     */
    private val activity = Robolectric.buildActivity(homeActivity::class.java).setup().get()

    private fun press(keyCode: Int, times: Int = 1) = repeat(times) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only screens started
     * since the last one, or null if none.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity?.component?.className

    private fun row(position: Int) =
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsTheTenMenuButtons() {
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun dpadRightThenCenterOpensTheScreenUnderTheHighlight() {
        // The highlight starts on the icon button at 0, so each right press moves one further: 1
        // opens Movies, and position 5 starts nothing, hence null.
        for (screen in listOf(MoviesActivity::class, SeriesActivity::class, livetvActivity::class, sportActivity::class, null,
                iptvActivity::class)) {
            press(KeyEvent.KEYCODE_DPAD_RIGHT)
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertEquals(screen?.java?.name, opened())
        }
        // Six lefts from 6 return to the icon at 0, which pushes HomeFragment onto the back stack
        // instead of opening a screen.
        press(KeyEvent.KEYCODE_DPAD_LEFT, 6)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }

    @Test
    fun keysStopAtEitherEnd() {
        // Twelve rights pass the last of the ten buttons, index 9, and the highlight stays there;
        // one left then lands on 8.
        press(KeyEvent.KEYCODE_DPAD_RIGHT, 12)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(sportActivity::class.java.name, opened())
        press(KeyEvent.KEYCODE_DPAD_LEFT, 12)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun firstBackIsConsumedAndTheSecondAsksBeforeLeaving() {
        press(KeyEvent.KEYCODE_BACK)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
        press(KeyEvent.KEYCODE_BACK)
        assertFalse(activity.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRowDoesNotScrollToAFocusedButton() {
        val row = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // first throws if every child fits; the chosen child sticks out past the right edge, so
        // focusing it would usually scroll the row.
        val partlyShown = (0 until row.childCount).map { row.getChildAt(it) }.first { it.right > row.width }
        assertTrue(partlyShown.requestFocus())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, row.computeHorizontalScrollOffset())
    }

    @Test
    fun anIconHidesTheTextAndOnlyTheSelectedRowIsHighlighted() {
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.buttonTextView).visibility)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.buttonIcon).visibility)
        assertEquals("Movies", row(1).findViewById<TextView>(R.id.buttonTextView).text)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.buttonIcon).visibility)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Only the highlighted row has a background, so one right press moves it from row 0 to row
        // 1.
        assertNull(row(0).background)
        assertTrue(row(1).background != null)
    }
}
