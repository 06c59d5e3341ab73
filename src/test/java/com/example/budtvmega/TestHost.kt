package com.example.budtvmega

import android.Manifest
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The host's part of a device under Robolectric, for the tests and StartApp. */
object TestHost {

    /** Sets the device's ANDROID_ID, grants or denies storage and makes the intro sound known. */
    fun device(androidId: String, storageGranted: Boolean = true) {
        val application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        if (storageGranted) {
            shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /** Opens the launcher as a device would and lets the app's clock run past the intro. */
    fun openLauncherPastIntro(androidId: String): LoginActivity {
        device(androidId)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800))
        return activity
    }

    /** Runs the main looper in real time until [done] holds or 10 seconds pass, while the stand-in answers. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }
}
