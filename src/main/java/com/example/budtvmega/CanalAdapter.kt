/*
 * Binds the Canal list given at construction to a RecyclerView: onCreateViewHolder inflates
 * item_canal and caches its three views in a ViewHolder, and onBindViewHolder passes the Canal at
 * each position to bind, which fills them.
 */
package com.example.budtvmega

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * Each row shows one channel's logo, name and description.
 */
class CanalAdapter(private val canales: List<Canal>) : RecyclerView.Adapter<CanalAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // false because RecyclerView attaches rows itself; parent is still passed so the row's
        // layout params come from it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_canal, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(canales[position])
    }

    override fun getItemCount(): Int {
        return canales.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nombre: TextView = itemView.findViewById(R.id.nombre_canal)
        private val descripcion: TextView = itemView.findViewById(R.id.descripcion_canal)
        private val logo: ImageView = itemView.findViewById(R.id.logo_canal)

        fun bind(canal: Canal) {
            nombre.text = canal.nombre
            descripcion.text = canal.descripcion
            // Glide loads asynchronously and, on a recycled row, replaces the ImageView's earlier
            // request.
            Glide.with(itemView.context).load(canal.logo).into(logo)
        }
    }
}
