/*
 * Holds constant test-tag strings, each built from the private prefix, an underscore and a part
 * suffix, such as FLHorizontalTextField_label.
 */
package com.norletix.go_app.views.compose

object FLHorizontalTextFieldTestTags {

    private const val TAG = "FLHorizontalTextField"
    const val ROOT = "${TAG}_root"
    const val ICON = "${TAG}_icon"
    const val LABEL = "${TAG}_label"
    const val REQUIRED = "${TAG}_required"
    const val TEXT_FIELD = "${TAG}_textField"
    const val CLICK_LABEL = "${TAG}_clickLabel"
    const val ERROR_MESSAGE = "${TAG}_errorMessage"
}
