package com.example.budtvmega

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows come from a fixed itemList. Clicks pass the adapter position to itemClickListener, after
 * the selection has been updated.
 */
class CustomAdapter(
    private val itemList: List<ButtonItem>,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

    /**
     * NO_POSITION means no row is selected, so no row gets the selected background.
     */
    private var selectedItemPosition: Int = RecyclerView.NO_POSITION

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val buttonTextView: TextView = itemView.findViewById(R.id.buttonTextView)
        private val buttonIcon: ImageView = itemView.findViewById(R.id.buttonIcon)

        fun bind(item: ButtonItem, position: Int) {
            // Configurar el texto del botón si existe
            if (!item.text.isNullOrEmpty()) {
                buttonTextView.text = item.text
                // If an item has both text and an icon, the icon wins and the text is hidden.
                buttonTextView.visibility = if (item.iconResId != null) View.GONE else View.VISIBLE
            } else {
                buttonTextView.visibility = View.GONE
            }

            // Configurar el icono del botón si existe
            item.iconResId?.let { iconResId ->
                buttonIcon.setImageResource(iconResId)
                buttonIcon.visibility = View.VISIBLE
            } ?: run {
                buttonIcon.visibility = View.GONE
            }

            // Configurar el clic del botón
            itemView.setOnClickListener {
                // The position is read at click time rather than using the bound position, because
                // the holder may have moved since bind. It is NO_POSITION while an update is
                // pending.
                val clickedPosition = adapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    // The selection changes before the callback runs, so the listener already sees
                    // the new highlighted row.
                    selectItem(clickedPosition)
                    itemClickListener(clickedPosition)
                }
            }

            buttonTextView.gravity = Gravity.CENTER_HORIZONTAL

            // Configurar el enfoque del botón si es necesario
            if (position == selectedItemPosition) {
                // Only the selected row asks for focus. Every other rebound row drops focus.
                itemView.requestFocus()
            } else {
                itemView.clearFocus()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_button, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position must be in 0 until itemList.size.
        val item = itemList[position]
        holder.bind(item, position)

        // Configurar el fondo del botón según la selección
        if (position == selectedItemPosition) {
            holder.itemView.setBackgroundResource(R.drawable.rounded_button_background) // Cambiar al fondo seleccionado
        } else {
            holder.itemView.background = null // Resetear el fondo si el botón no está seleccionado
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // Método para seleccionar un botón en la lista
    fun selectItem(position: Int) {
        val previousSelectedPosition = selectedItemPosition
        selectedItemPosition = position
        // Both the old and the new row are rebound, so only one row keeps the selected background.
        // Selecting the current row notifies it twice.
        notifyItemChanged(previousSelectedPosition) // Deseleccionar el botón anteriormente seleccionado
        notifyItemChanged(selectedItemPosition) // Seleccionar el nuevo botón
    }

    // Método para obtener un botón en una posición específica
    fun getItem(position: Int): ButtonItem {
        // This throws IndexOutOfBoundsException for positions outside the list.
        return itemList[position]
    }
}
