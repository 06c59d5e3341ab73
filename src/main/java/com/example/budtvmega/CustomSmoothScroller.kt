package com.example.budtvmega

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

// Clase personalizada para controlar la velocidad de desplazamiento y la duración de la animación
class CustomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private val maxScrollSpeed = 2000
    private val minScrollSpeed = 100

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val speed = super.calculateSpeedPerPixel(displayMetrics)
        // super gives milliseconds per pixel; the speed in pixels per second is kept within
        // 100..2000.
        return 1000f / (1000f / speed).coerceIn(minScrollSpeed.toFloat(), maxScrollSpeed.toFloat())
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Durations are doubled, so a 300 ms scroll takes 600 ms.
        return super.calculateTimeForScrolling(dx) * 2
    }
}
