/*
 * Screen with no logic of its own: it only shows the activity_sport layout.
 */
package com.example.budtvmega

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class sportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sport)
    }
}
