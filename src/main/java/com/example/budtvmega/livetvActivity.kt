/*
 * Shows a vertical list of live channels from a fixed list of two Canal entries, each with a name,
 * a description and a logo URL, and keeps the screen on while it is open.
 */
package com.example.budtvmega

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class livetvActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_livetv)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val canales = listOf(
            Canal("Canal 1", "Descripción del Canal 1", "https://example.com/logo_canal1.png"),
            Canal("Canal 2", "Descripción del Canal 2", "https://example.com/logo_canal2.png")
        )
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        // A LinearLayoutManager with no orientation given lays the channels out vertically.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = CanalAdapter(canales)

    }
}
