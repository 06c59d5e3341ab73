/*
 * Opens homeActivity for the device id vencido-demo, waits up to TestHost.waitFor's ten seconds
 * for the info line to fill, then checks its exact text in the format Utils.consultarInformacion
 * builds.
 */
package com.example.budtvmega

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeInfoLineTest {

    @Test
    fun showsTheSubscriptionOfThisDevice() {
        TestHost.device("vencido-demo")
        val info = Robolectric.buildActivity(homeActivity::class.java).setup().get().findViewById<TextView>(R.id.textViewInfo)
        assertTrue(TestHost.waitFor { info.text.isNotEmpty() })
        assertEquals("Usuario: carlos  ID: 1001  Vence: 2026-06-30", info.text.toString())
    }
}
