package com.norletix.go_app.extensions

import android.widget.EditText
import com.google.android.material.snackbar.Snackbar

/**
 * A blank field holds nothing or only whitespace, and otherwise runs only when some other
 * character is present.
 */
fun EditText.showSnackbarIfBlank(
    message: String,
    length: Int = Snackbar.LENGTH_LONG,
    otherwise: () -> Unit = {}
) {
    if (text.isBlank()) {
        Snackbar.make(this, message, length).show()
    } else {
        otherwise()
    }
}

// Gives the view the focus and opens the soft keyboard on it (once the view is attached, as the
// keyboard needs a window token).
fun android.view.View.focusAndShowKeyboard() {
    requestFocus()
    post {
        val inputMethodManager = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        inputMethodManager?.showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }
}
