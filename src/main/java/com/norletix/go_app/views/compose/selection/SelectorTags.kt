/*
 * Builds the tag string for a selected selector checkbox from a name.
 */
package com.norletix.go_app.views.compose.selection

object SelectorTags {
    private const val SelectedPrefix = "selector_item_selected."
    /**
     * For example, the name "a" gives "selector_item_selected.a".
     */
    fun getSelectedCheckboxTag(name: String) = SelectedPrefix + name
}
