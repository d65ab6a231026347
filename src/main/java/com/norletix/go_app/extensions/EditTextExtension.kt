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
