/*
 * Hides the host activity's support action bar when the Compose app bar is enabled and shows it
 * otherwise, then in both cases makes the status and navigation bars white with dark icons.
 * Nothing happens if the fragment's activity is null or not an AppCompatActivity.
 */
package com.norletix.go_app.views.compose

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

class ComposeFragmentAppBar: ComposeAppBar {
    override fun Fragment.useComposeAppbarConfig(enabled: Boolean) {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.let {
                if (enabled) {
                    it.hide()
                } else {
                    it.show()
                }
            }

            // change color and appearance of status bar
            activity.window.statusBarColor = Color.WHITE
            // Setting isAppearanceLightStatusBars to true requests dark icons, so they stay
            // visible on the white bar.
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
                true

            // change color and appearance of navigation bar
            activity.window.navigationBarColor = Color.WHITE
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightNavigationBars =
                true
        }
    }
}
