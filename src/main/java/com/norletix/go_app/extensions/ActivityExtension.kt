package com.norletix.go_app.extensions

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View

import androidx.core.view.WindowCompat

import com.norletix.go.common.global.constants.NorletixConstants

fun Activity.unlockPhoneRotation() {
    // The mask keeps only the size bucket, since screenLayout packs other flags into the same int.
    val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    val isSmallScreen = screenSize == NorletixConstants.SMALL_SCREEN_SIZE
    val isNormalScreen = screenSize == NorletixConstants.NORMAL_SCREEN_SIZE
    // Only small and normal screens are changed; larger screens keep their current orientation.
    if (isSmallScreen || isNormalScreen) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }
}

fun Activity.lockPhoneRotation() {
    val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    val isSmallScreen = screenSize == NorletixConstants.SMALL_SCREEN_SIZE
    val isNormalScreen = screenSize == NorletixConstants.NORMAL_SCREEN_SIZE

    if (isSmallScreen || isNormalScreen) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

fun Activity.hideKeyboard() {
    // currentFocus is null when nothing has focus, so a new View stands in.
    hideKeyboard(currentFocus ?: View(this))
}

fun Activity.removeNavigationBarContrast() {
    // draw the content edge to edge, behind the system bars
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // remove automatic nav bar contrast on Android 14+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Turning contrast off keeps the system from adding a scrim behind the edge-to-edge
        // navigation bar.
        window.isNavigationBarContrastEnforced = false
    }
}

// Shows fragment in the activity's fragment_container in place of the current one, on the back
// stack, so Back returns to the screen before.
fun androidx.fragment.app.FragmentActivity.addFragment(
    fragment: androidx.fragment.app.Fragment,
    containerId: Int = com.norletix.go_app.R.id.fragment_container,
) {
    val transaction = supportFragmentManager.beginTransaction().addToBackStack(fragment.javaClass.name)
    // A full-screen form sizes its own dialog's window, so it is shown as a dialog (Back pops it too).
    if (fragment is com.norletix.go_app.views.dialog.FullScreenDialogFragment) { fragment.show(transaction, fragment.javaClass.name); return }
    transaction.replace(containerId, fragment).commit()
}
