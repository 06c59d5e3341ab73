/*
 * Shows series posters in a horizontal row through SeriesAdapter and writes the title of each
 * poster the adapter reports into seriesTitle. The activity is the adapter's listener, and
 * onItemClick is the only place here that changes the title.
 */
package com.example.budtvmega

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SeriesActivity : AppCompatActivity(), SeriesAdapter.OnItemClickListener {

    data class Serie(val title: String, val poster: String)

    private lateinit var seriesTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series)
        seriesTitle = findViewById(R.id.seriesTitle)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // HORIZONTAL with reverseLayout false puts the posters left to right in list order.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = SeriesAdapter(recyclerView, this)
        recyclerView.adapter = adapter
        // A fixed sample list, as livetvActivity has for channels.
        adapter.updateData(listOf(
            Serie("Serie 1", "https://example.com/poster_serie1.png"),
            Serie("Serie 2", "https://example.com/poster_serie2.png")
        ))
    }

    override fun onItemClick(serie: Serie, position: Int) {
        seriesTitle.text = serie.title
    }
}
