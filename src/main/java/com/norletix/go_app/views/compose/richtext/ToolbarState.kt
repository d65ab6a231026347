/*
 * Records which formatting and list toggles are on and whether sending is enabled; every flag
 * defaults to false.
 */
package com.norletix.go_app.views.compose.richtext

data class ToolbarState(
    val bold: Boolean = false,
    val italic: Boolean = false,
    val underline: Boolean = false,
    val strikethrough: Boolean = false,
    val unorderedList: Boolean = false,
    val orderListed: Boolean = false,
    val sendEnabled: Boolean = false,
) {
    /**
     * True when any flag is set, so sendEnabled alone makes the toolbar active.
     */
    fun isActive(): Boolean {
        return bold || italic || underline || strikethrough || unorderedList || orderListed || sendEnabled
    }
}
