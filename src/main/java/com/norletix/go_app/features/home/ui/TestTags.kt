/*
 * Holds home-screen test tag constants; two are prefixed with the private HOME value, the feedback
 * icon tag is not.
 */
package com.norletix.go_app.features.home.ui

object TestTags {
    private const val HOME = "home"
    
    const val WORK_ORDERS = "$HOME.workOrders"
    
    //region Shortcuts
    const val SHORTCUT_BUTTON = "$HOME.shortcut_button"
    //endregion
    
    const val PROVIDE_APP_FEEDBACK_ICON = "provide_app_feedback_icon"
}
