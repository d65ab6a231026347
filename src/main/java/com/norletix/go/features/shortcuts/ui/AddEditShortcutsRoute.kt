/*
 * Serializable route arguments: an edit flag and an optional shortcut id, defaulting to false and
 * null.
 */
package com.norletix.go.features.shortcuts.ui

import kotlinx.serialization.Serializable

@Serializable
data class AddEditShortcutsRoute(
    val isEdit: Boolean = false,
    val shortcutId: Long? = null
)
