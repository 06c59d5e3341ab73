/*
 * Checks the smaller screens under Robolectric: perfilesActivity, SeriesActivity, iptvActivity and
 * livetvActivity, each test building its own activity. idle runs the main looper so that work a
 * click posted, such as navigation, has happened before the asserts.
 */
package com.example.budtvmega

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.VideoView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun choosingAProfileOpensHome() {
        val activity = Robolectric.buildActivity(perfilesActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.perfil3).performClick()
        // perfil3 stands for any of the five profile views, which all start homeActivity.
        assertEquals(homeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstFragmentButtonMovesToSecondFragment() {
        val activity = Robolectric.buildActivity(perfilesActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.button_first).performClick()
        // The navigation from button_first completes on idle; the nav host's current destination
        // is then read.
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_perfiles) as NavHostFragment
        assertEquals(R.id.SecondFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aClickedPosterShowsItsTitleAndIsTheOnlySelectedRow() {
        val activity = Robolectric.buildActivity(SeriesActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.seriesTitle)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Focusing poster 1 also sets the title, so the title is blanked before the click to show
        // the click alone writes it.
        list.getChildAt(1).requestFocus()
        title.text = ""
        list.getChildAt(1).performClick()
        // The first poster took focus in the first layout; on a device the posters' loading lays the row out again.
        list.requestLayout()
        idle()
        assertEquals("Serie 2", title.text)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
    }

    @Test
    fun aFocusedPosterIsSelectedAndReportedOnce() {
        val activity = Robolectric.buildActivity(SeriesActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.seriesTitle)
        val poster = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1)
        // Calling the focus listener directly, not moving focus, makes the number of reports
        // exact.
        poster.onFocusChangeListener.onFocusChange(poster, true)
        assertEquals("Serie 2", title.text)
        title.text = ""
        // The same poster gaining focus again must not report it a second time, so the title stays
        // blank.
        poster.onFocusChangeListener.onFocusChange(poster, true)
        assertEquals("", title.text)
    }

    @Test
    fun aTappedChannelPlaysUntilTheScreenCloses() {
        val controller = Robolectric.buildActivity(iptvActivity::class.java).setup()
        val list = controller.get().findViewById<ListView>(android.R.id.list)
        assertEquals("Canal HLS 1", (list.getChildAt(0) as TextView).text)
        list.getChildAt(1).performClick()
        // player is private in HLSAdapter, so reflection reads it, both while playing and after
        // release.
        val field = HLSAdapter::class.java.getDeclaredField("player").apply { isAccessible = true }
        val player = field.get(list.adapter) as SimpleExoPlayer
        // The tapped second row must have loaded the second channel's playlist.
        assertEquals("https://example.com/canal2/playlist.m3u8", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        val videoView = controller.get().findViewById<VideoView>(R.id.videoView)
        // The player must have attached itself to the VideoView's surface holder, seen as a
        // callback from an ExoPlayer class.
        assertTrue(shadowOf(videoView).fakeSurfaceHolder.callbacks.any { it.javaClass.name.startsWith("com.google.android.exoplayer2") })
        // destroy runs onDestroy, whose releasePlayer call must leave the adapter's player null.
        controller.destroy()
        assertNull(field.get(list.adapter))
    }

    @Test
    fun liveTvRowsShowNameAndDescription() {
        val activity = Robolectric.buildActivity(livetvActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0..1) {
            // Row i shows channel i + 1, so rows 0 and 1 show Canal 1 and Canal 2.
            assertEquals("Canal ${i + 1}", list.getChildAt(i).findViewById<TextView>(R.id.nombre_canal).text)
            assertEquals("Descripción del Canal ${i + 1}", list.getChildAt(i).findViewById<TextView>(R.id.descripcion_canal).text)
        }
    }
}
