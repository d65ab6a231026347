/*
 * Holds four string constants for shortcut created, updated and deleted events and a shortcut
 * asset key.
 */
package com.norletix.go.features.shortcuts.ui.utils

internal object ShortcutConstants {
    const val SHORTCUT_CREATED = "shortcut_created"
    const val SHORTCUT_UPDATED = "shortcut_updated"
    const val SHORTCUT_DELETED = "shortcut_deleted"
    const val ASSET = "shortcut_asset"
}
