package com.example.budtvmega

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by LoginActivity once storage may be written: runs the update check and stops.
 */
class AutoActualizableService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        UpdateChecker.checkForUpdate(this)
        stopSelf()
        return START_NOT_STICKY
    }
}
