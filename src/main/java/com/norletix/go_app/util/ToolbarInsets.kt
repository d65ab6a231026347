package com.norletix.go_app.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * For full-screen dialogs and screens drawn edge to edge: pads the app bar by the status bar (and
 * display cutout) so the toolbar sits below it, and consumes those insets there.
 */
interface ToolbarInsets {
    fun consumeToolbarInsets(appBar: View)

    // The same, for a dialog fragment: its window is laid out edge to edge first.
    fun consumeToolbarInsets(fragment: Fragment, appBar: View)
}

class ToolbarInsetsImpl : ToolbarInsets {
    override fun consumeToolbarInsets(appBar: View) {
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
            view.setPadding(insets.left, insets.top, insets.right, view.paddingBottom)
            WindowInsetsCompat.CONSUMED
        }
        ViewCompat.requestApplyInsets(appBar)
    }

    override fun consumeToolbarInsets(fragment: Fragment, appBar: View) {
        (fragment as? DialogFragment)?.dialog?.window?.let { window ->
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        consumeToolbarInsets(appBar)
    }
}
