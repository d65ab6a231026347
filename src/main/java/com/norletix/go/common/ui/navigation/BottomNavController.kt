package com.norletix.go.common.ui.navigation

/**
 * Implemented by the activity that hosts the bottom navigation bar, so screens can show or hide
 * it. [animate] slides the bar instead of switching its visibility at once.
 */
interface BottomNavController {
    fun showBottomNav(animate: Boolean = false)

    fun hideBottomNav(animate: Boolean = false)
}
