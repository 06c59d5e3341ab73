/*
 * Lists channels by name and plays the tapped channel's url through a single ExoPlayer that is
 * built on first use and drawn onto the given VideoView. getView reuses rows through a holder kept
 * in the view tag. Each click replaces the player's media source and starts playback.
 * releasePlayer frees the player and sets it back to null.
 */
package com.example.budtvmega

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.VideoView
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class HLSAdapter(context: Context, private val hlsList: Array<iptvActivity.HLSChannel>, private val videoView: VideoView) :
    ArrayAdapter<iptvActivity.HLSChannel>(context, R.layout.list_item_hls, hlsList) {

    private var player: SimpleExoPlayer? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_hls, parent, false)
            holder = ViewHolder()
            holder.channelName = view.findViewById(R.id.channelName)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // The channel is read and the click listener is set again on every bind, so a recycled row
        // plays its current channel.
        val channel = hlsList[position]
        holder.channelName.text = channel.name

        // Manejo de clics
        view.setOnClickListener {
            // Reproduce el canal de video HLS
            initializePlayer(channel.url)
        }

        return view
    }

    class ViewHolder {
        lateinit var channelName: TextView
    }

    private fun initializePlayer(videoUrl: String) {
        // An exception while building or preparing is printed and swallowed, so a bad url does not
        // crash the click.
        try {
            // Only the first call builds the player. Later calls reuse it and swap in the new
            // source.
            if (player == null) {
                player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context)).build()
                player?.setVideoSurfaceView(videoView)
            }

            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            val mediaSource = buildMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)
            player?.prepare()
            player?.playWhenReady = true
        } catch (e: Exception) {
            // Manejar excepción si no se pudo abrir el stream
            e.printStackTrace()
        }
    }

    private fun buildMediaSource(mediaItem: MediaItem): MediaSource {
        // A new factory is built on each call, with a user agent formed from the context and the
        // name BudtvMega.
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "BudtvMega"))
        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
    }

    // Called by iptvActivity when it is destroyed.
    fun releasePlayer() {
        player?.stop()
        player?.release()
        // Nulling the field makes the next click build a fresh player instead of reusing the
        // released one.
        player = null
    }
}
