/*
 * Runs LoginActivity under Robolectric against the activation server on the host, with device,
 * permission and intro set up through TestHost. openLauncherPastIntro idles 4800 ms of looper time
 * to get past the intro, and tests that skip it idle that long themselves; network answers arrive
 * on other threads, so tests poll with TestHost.waitFor, which idles in real time.
 */
package com.example.budtvmega

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private fun text(activity: LoginActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsQrAndCodeThatReachesTheServerAndCountsDown() {
        val activity = TestHost.openLauncherPastIntro("tv-test-0001")
        assertTrue(activity.findViewById<View>(R.id.qrCodeImageView).isShown)
        assertTrue(TestHost.waitFor { text(activity, R.id.codeTextView).isNotEmpty() })
        val code = text(activity, R.id.codeTextView).removePrefix("CODE: ")
        // Six characters from A–N, P–Z and 1–9, so a letter O or a digit 0 fails the test.
        assertTrue(code, code.matches(Regex("[A-NP-Z1-9]{6}")))
        // activation.dir names the folder where the activation server appends one "android_id
        // code" line per received code.
        val codes = File(System.getProperty("activation.dir"), "codes.txt")
        assertTrue(TestHost.waitFor { codes.exists() && codes.readText().contains("tv-test-0001 $code") })
        // Turns mm:ss into seconds, e.g. 02:59 into 2 * 60 + 59 = 179.
        fun seconds(timer: String) = timer.substringBefore(':').toInt() * 60 + timer.substringAfter(':').toInt()
        val before = seconds(text(activity, R.id.timerTextView))
        // Looper time, not real time: 25 idled seconds must take exactly 25 off the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        val after = text(activity, R.id.timerTextView)
        // Minutes 00 to 02 and seconds 00 to 59 keep the shown time below three minutes.
        assertTrue(after, after.matches(Regex("0[0-2]:[0-5][0-9]")))
        assertEquals(before - 25, seconds(after))
    }

    @Test
    fun expiredDeviceShowsItsExpiryAndHidesTheTimer() {
        val activity = TestHost.openLauncherPastIntro("vencido-demo")
        // The expiry notice replaces the code once the server's answer for vencido-demo has been
        // handled.
        assertTrue(TestHost.waitFor { text(activity, R.id.codeTextView).startsWith("El servicio ha vencido") })
        assertTrue(text(activity, R.id.codeTextView).contains("Usuario: carlos\nID: 1001\nFecha de vencimiento: 2026-06-30"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.timerTextView).visibility)
    }

    @Test
    fun answersWithoutAKnownStatusChangeNothing() {
        TestHost.device("tv-test-0002")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Creates by reflection the OkHttp Callback class declared inside generateRandomCode,
        // bound to this activity, so any response body can be handed to it directly.
        val callback = Class.forName("com.example.budtvmega.LoginActivity\$generateRandomCode\$1")
            .getDeclaredConstructor(LoginActivity::class.java).apply { isAccessible = true }
            .newInstance(activity) as Callback
        // newCall only builds a Call for onResponse's parameter; nothing is sent.
        val request = Request.Builder().url("https://app.activation.example/checkactivation.php").build()
        fun answer(body: String) = callback.onResponse(OkHttpClient().newCall(request), Response.Builder()
            .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build())
        // An empty array, an unknown status and a non-JSON body must each leave the code text
        // empty, and none may throw out of onResponse.
        for (body in listOf("{\"check_activation\":[]}", "{\"check_activation\":[{\"status\":\"otro\"}]}", "<html>")) {
            answer(body)
            assertEquals(body, "", text(activity, R.id.codeTextView))
        }
        // A suspendido status gets its own notice with user and ID but no date line.
        answer("{\"check_activation\":[{\"status\":\"suspendido\",\"user\":\"maria\",\"idu_dispositivo\":\"7\"}]}")
        assertEquals("El servicio está suspendido\nUsuario: maria\nID: 7", text(activity, R.id.codeTextView))
    }

    @Test
    fun withoutStoragePermissionAsksAndCancelFinishes() {
        TestHost.device("tv-test-0003", storageGranted = false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Without the grant, setup ends with the permission request dialog showing.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeniedPermissionIsToldOnceTheUserAnswers() {
        TestHost.device("tv-test-0005", storageGranted = false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Ten seconds later the same dialog is still the latest, so nothing else appears before
        // the permission result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog())
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permisos de almacenamiento denegados.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun closedDuringTheIntroStartsNoCountdown() {
        TestHost.device("tv-test-0006")
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // Destroyed before the 4800 ms intro ends, the activity must not show its timer once the
        // delayed intro work would have run.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800))
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.timerTextView).visibility)
    }

    @Test
    fun withStoragePermissionRunsTheUpdateCheck() {
        TestHost.device("tv-test-0004")
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // Robolectric records started services instead of running them, so the test takes the
        // intent and starts the service itself.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ComponentName(RuntimeEnvironment.getApplication(), AutoActualizableService::class.java), intent.component)
        val service = Robolectric.buildService(AutoActualizableService::class.java, intent).create().startCommand(0, 1).get()
        assertEquals("Verificando actualización...", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
