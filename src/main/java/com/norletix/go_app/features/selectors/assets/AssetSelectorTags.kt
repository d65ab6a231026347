/*
 * Test tags for the asset selector. For example, the selected-checkbox tag for "Van" is
 * "asset_selected.Van".
 */
package com.norletix.go_app.features.selectors.assets

object AssetSelectorTags {
    const val AssetItem = "AssetItem"
    private const val SelectedPrefix = "asset_selected."
    fun getSelectedCheckboxTag(name: String) = "$SelectedPrefix$name"
    const val ApplyButton = "asset_apply_button"
}
