/*
 * Receives taps on the progress dialog's button, along with the button itself.
 */
package com.norletix.go_app.views.dialog.progress

import android.widget.Button

interface ProgressDialogListener {

    fun onButtonClick(button: Button)
}
