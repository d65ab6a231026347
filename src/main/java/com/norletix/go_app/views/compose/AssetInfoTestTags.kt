/*
 * Holds the tag strings that AssetInfo attaches to its row, its two icon branches, its text lines
 * and its status parts, so UI tests can find each node.
 */
package com.norletix.go_app.views.compose

/**
 * Test tags for the AssetInfo composable.
 */
object AssetInfoTestTags {
    const val MAIN = "AssetInfoTestTags_composed_main"
    const val COMPOSED_ICON = "AssetInfoTestTags_composed_icon"
    const val GLIDE_ICON = "AssetInfoTestTags_glide_icon"
    const val NAME = "AssetInfoTestTags_name"
    const val SUBNAME = "AssetInfoTestTags_subname"
    const val STATUS_ICON = "AssetInfoTestTags_status_icon"
    const val DESCRIPTORS = "AssetInfoTestTags_status_descriptors"
}
