package com.norletix.go_app.views.compose.form

/**
 * Define test tag constants (common to assert in UI Tests)
 */

object TextFormInputTestTags {
    /**
     * Tag of the clear button, used to locate it in UI tests.
     */
    const val CLEAR = "TextFormInput_clear"
    const val VALUE = "TextFormInput_value"
}
