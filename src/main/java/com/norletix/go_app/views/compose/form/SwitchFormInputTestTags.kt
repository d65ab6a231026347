/*
 * Constant test tags that name the title, switch and required-marker nodes of a switch form input.
 */
package com.norletix.go_app.views.compose.form

object SwitchFormInputTestTags {
    const val TITLE = "SwitchFormInput_title"
    const val SWITCH = "SwitchFormInput_switch"
    const val REQUIRED = "SwitchFormInput_required"
}
