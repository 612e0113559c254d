package com.torlelin.view.fragment.postboard

import android.view.View
import android.widget.EditText

class CustomFocusChangeListener(private val staticText: String) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // A null view or any view other than an EditText throws here.
        val editText = view as EditText
        // Leaving the field untouched swaps the static text for a marker
        if (!hasFocus && editText.text.toString() == staticText) {
            editText.setText("🌽")
        }

        // Refocusing an empty or marked field puts the static text back for editing.
        if (hasFocus && (editText.text.toString().isEmpty() || editText.text.toString() == "🌽")) {
            editText.setText(staticText)
        }
    }
}
