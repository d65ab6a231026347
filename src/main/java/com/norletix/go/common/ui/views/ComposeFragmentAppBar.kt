/*
 * Applies the app bar config to the fragment's host activity, toggling its action bar and then
 * writing both colours to its window.
 */
package com.norletix.go.common.ui.views

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment

class ComposeFragmentAppBar : ComposeAppBar {

    override fun Fragment.useComposeAppbarConfig(
        enabled: Boolean,
        statusBarColor: Color,
        navigationBarColor: Color,
    ) {
        (activity as? AppCompatActivity)?.apply {
            // true hides the action bar and false shows it; a host that isn't an
            // AppCompatActivity, or has no action bar, gets no action bar change.
            supportActionBar?.let { if (enabled) it.hide() else it.show() }
            // Bar colours are only applied below API 35
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) return@apply
            window.statusBarColor = statusBarColor.toArgb()
            window.navigationBarColor = navigationBarColor.toArgb()
        }
    }
}
