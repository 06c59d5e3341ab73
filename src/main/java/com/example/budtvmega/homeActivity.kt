/*
 * Builds the home screen: a horizontal menu of ButtonItem entries above a fragment container that
 * starts with HomeFragment. The chosen index lives in selectedItemPosition and is mirrored to
 * CustomAdapter through selectItem. D-pad left and right move it, and center or enter opens the
 * target through handleItemClick, which matches on the item's text. isRecyclerViewFocused decides
 * whether keys drive the menu; it is cleared when Home is chosen and set again on back. With the
 * menu active, the first Back only sets a flag and the second one asks before finishing.
 */
package com.example.budtvmega

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.Utils

class homeActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CustomAdapter

    /**
     * Index into the menu items; 0 is "Home", which onCreate selects at start.
     */
    private var selectedItemPosition = 0
    /**
     * The first Back with the menu active only sets this flag; a later Back opens the exit dialog.
     */
    private var isBackPressed = false
    /**
     * When false, the D-pad, enter and back keys fall through to super so the fragment gets them.
     */
    private var isRecyclerViewFocused = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        Utils.consultarInformacion(findViewById(R.id.textViewInfo))

        // Mantener pantalla encendida
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        supportActionBar?.hide()

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // handleItemClick dispatches on these labels, so the text doubles as the key; both
        // "Sports" entries open sportActivity, and "Kids", "Más" and "settingd" have no branch, so
        // choosing them only moves the selection.
        val items = listOf(
            ButtonItem("Home", R.drawable.casa),
            ButtonItem("Movies", null),
            ButtonItem("Series", null),
            ButtonItem("Live TV", null),
            ButtonItem("Sports", null),
            ButtonItem("Kids", null),
            ButtonItem("IPTV", null),
            ButtonItem("Más", null),
            ButtonItem("Sports", R.drawable.lupa),
            ButtonItem("settingd", R.drawable.ajuste)
        )

        // The lambda gets the tapped position and selects it before navigating, so the highlight
        // matches the choice.
        adapter = CustomAdapter(items) {
            selectItem(it)
            handleItemClick(it)
        }
        recyclerView.adapter = adapter

        selectItem(selectedItemPosition)

        recyclerView.requestFocus()

        // Added without addToBackStack, so this HomeFragment is the base content; later Home
        // choices push copies onto the back stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, HomeFragment())
            .commit()
    }

    override fun onResume() {
        super.onResume()
        if (isRecyclerViewFocused) {
            recyclerView.requestFocus()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After super pops a fragment or finishes, focus goes back to the menu and key handling
        // resumes.
        recyclerView.requestFocus()
        isRecyclerViewFocused = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Movement stops at 0 and at itemCount - 1, and the key is consumed even at an
                // edge. Example: with 10 items at index 9, Right changes nothing.
                if (isRecyclerViewFocused && selectedItemPosition > 0) {
                    selectItem(--selectedItemPosition)
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isRecyclerViewFocused && selectedItemPosition < adapter.itemCount - 1) {
                    selectItem(++selectedItemPosition)
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // With the menu inactive, the branch does not return, so the key reaches super.
                if (isRecyclerViewFocused) {
                    handleItemClick(selectedItemPosition)
                    return true
                }
            }
            KeyEvent.KEYCODE_BACK -> {
                if (isRecyclerViewFocused) {
                    if (!isBackPressed) {
                        isBackPressed = true
                        return true
                    } else {
                        showExitConfirmationDialog()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Every selection change goes through here, so the activity index and the adapter highlight
     * stay equal.
     */
    private fun selectItem(position: Int) {
        selectedItemPosition = position
        adapter.selectItem(position)
    }

    private fun handleItemClick(position: Int) {
        // Choosing Home hands key input to the fragment.
        if (position == 0) {
            isRecyclerViewFocused = false
        }

        when (adapter.getItem(position).text) {
            "Movies" -> startActivity(Intent(this, MoviesActivity::class.java))
            "Series" -> startActivity(Intent(this, SeriesActivity::class.java))
            "Sports" -> startActivity(Intent(this, sportActivity::class.java))
            "IPTV" -> startActivity(Intent(this, iptvActivity::class.java))
            "Home" -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HomeFragment())
                .addToBackStack(null)
                .commit()
            "Live TV" -> startActivity(Intent(this, livetvActivity::class.java))
        }
    }

    private fun showExitConfirmationDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle("Confirmar salida")
            .setMessage("¿Estás seguro de que quieres salir?")
            .setPositiveButton("Sí") { _, _ ->
                finish()
            }
            .setNegativeButton("No", null)

        val dialog = builder.create()
        // dialog.window is read after create() has built the dialog, so the rounded background
        // replaces the themed one.
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_dialog_bg)

        dialog.show()
    }
}
