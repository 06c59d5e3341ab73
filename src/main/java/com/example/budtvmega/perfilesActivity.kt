package com.example.budtvmega

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

/**
 * Opened once the device's service is active. Choosing any profile opens the home screen.
 */
class perfilesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perfiles)
        for (id in listOf(R.id.perfil1, R.id.perfil2, R.id.perfil3, R.id.perfil4, R.id.perfil5)) {
            findViewById<View>(id).setOnClickListener {
                startActivity(Intent(this, homeActivity::class.java))
            }
        }
    }
}
