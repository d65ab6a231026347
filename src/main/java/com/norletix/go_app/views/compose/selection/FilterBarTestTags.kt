/*
 * Fixed test tags for finding the filter bar's row and clear control.
 */
package com.norletix.go_app.views.compose.selection

object FilterBarTestTags {
    const val ScrollableRow = "fb_scrollable_row"
    const val Clear = "fb_clear"
}
