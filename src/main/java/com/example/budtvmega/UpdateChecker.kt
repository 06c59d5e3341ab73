package com.example.budtvmega

import android.content.Context
import android.widget.Toast

object UpdateChecker {

    /**
     * This only shows a short toast. No version lookup happens here.
     */
    fun checkForUpdate(context: Context) {
        // En este ejemplo, simplemente mostramos un mensaje toasts
        Toast.makeText(context, "Verificando actualización...", Toast.LENGTH_SHORT).show()
    }
}
