package com.example.budtvmega

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command. It opens the launcher under Robolectric, the host, as a
 * device would, lets the app's clock run past the intro and the first code request, and prints the
 * screen. ANDROID_ID comes from -Dandroid.id.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = TestHost.openLauncherPastIntro(System.getProperty("android.id", "tv-demo-0001"))
        TestHost.waitFor { activity.findViewById<TextView>(R.id.codeTextView).text.isNotEmpty() }
        for (second in 0..3) {
            printScreen(activity)
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun printScreen(activity: Activity) {
        val qrShown = activity.findViewById<View>(R.id.qrCodeImageView).isShown
        println("--- screen (QR shown: $qrShown) ---")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
