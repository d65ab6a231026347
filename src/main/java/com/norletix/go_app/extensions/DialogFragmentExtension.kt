/*
 * Stretches a DialogFragment's window to fill the screen in both dimensions.
 */
package com.norletix.go_app.extensions

import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.fragment.app.DialogFragment

fun DialogFragment.setFullScreen() {
    requireDialog().window?.setLayout(MATCH_PARENT, MATCH_PARENT)
}
