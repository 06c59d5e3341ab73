/*
 * Lists HLS channels through HLSAdapter in the framework list view, giving the adapter the
 * screen's videoView as well. The adapter is kept in a field so that onDestroy can have it release
 * its player.
 */
package com.example.budtvmega

import android.os.Bundle
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

class iptvActivity : AppCompatActivity() {

    data class HLSChannel(val name: String, val url: String)

    private lateinit var adapter: HLSAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iptv)
        // A fixed sample list, as livetvActivity has for channels.
        val channels = arrayOf(
            HLSChannel("Canal HLS 1", "https://example.com/canal1/playlist.m3u8"),
            HLSChannel("Canal HLS 2", "https://example.com/canal2/playlist.m3u8")
        )
        adapter = HLSAdapter(this, channels, findViewById(R.id.videoView))
        // android.R.id.list is the framework's list id, which the layout must use for this lookup
        // to find the list.
        findViewById<ListView>(android.R.id.list).adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releasePlayer()
    }
}
