/*
 * Shows series posters in a RecyclerView and keeps one row marked as selected. updateData replaces
 * the whole list, and each bound row loads its poster with Glide. A click or a gained focus marks
 * the row and passes the serie and its position to the listener. Selection lives in a
 * SparseBooleanArray in which old keys are set false before the new key is set true, and bind
 * reads that array to set the row's selected state.
 */
package com.example.budtvmega

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.example.budtvmega.SeriesActivity.Serie

class SeriesAdapter(private val recyclerView: RecyclerView, private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<SeriesAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through updateData.
     */
    private val series: MutableList<Serie> = mutableListOf()

    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Keys are adapter positions; cleared entries stay as false rather than being removed, so at
     * most the latest key holds true.
     */
    private val selectedItems = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_serie, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serie = series[position]
        holder.bind(serie)

        holder.itemView.setOnClickListener {
            selectItem(position)
            itemClickListener.onItemClick(serie, position)
        }

        // A D-pad move gives a row focus, which selects it as a click would; the isSelected check
        // keeps focus returning to the selected row from firing the listener again.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isSelected(position)) {
                selectItem(position)
                itemClickListener.onItemClick(serie, position)
            }
        }

        // selectItem notifies the adapter, which RecyclerView forbids while it binds during a
        // layout, so the selection is made once the layout is done.
        if (holder.itemView.hasFocus() && !isSelected(position)) {
            recyclerView.post { selectItem(position) }
        }
    }

    /**
     * Clearing comes first so the old row is redrawn unselected. Example: with 2 selected,
     * selecting 5 sets 2 false and notifies it, then sets 5 true and notifies it.
     */
    private fun selectItem(position: Int) {
        clearSelections()
        selectedPosition = position
        selectedItems.put(position, true)
        notifyItemChanged(position)
    }

    private fun clearSelections() {
        // Walks every stored key, including ones already false, and notifies each.
        for (i in 0 until selectedItems.size()) {
            val key = selectedItems.keyAt(i)
            selectedItems.put(key, false)
            notifyItemChanged(key)
        }
    }

    private fun isSelected(position: Int): Boolean {
        // SparseBooleanArray.get returns false for a missing key, so positions never touched read
        // as unselected.
        return selectedItems.get(position)
    }

    override fun getItemCount(): Int {
        return series.size
    }

    fun updateData(newSeries: List<Serie>) {
        series.clear()
        series.addAll(newSeries)
        // Every row is rebound, but the selection map is kept by position and not reset.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val posterImage: ImageView = itemView.findViewById(R.id.posterImage)

        fun bind(serie: Serie) {
            Glide.with(itemView.context).load(serie.poster).into(posterImage)
            // itemView.isSelected switches the view into the selected drawable state, so the
            // highlight follows the map on each rebind.
            itemView.isSelected = isSelected(adapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(serie: Serie, position: Int)
    }
}
