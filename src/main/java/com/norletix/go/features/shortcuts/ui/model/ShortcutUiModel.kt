/*
 * UI state for one shortcut row that points at a deep-link route; localValue and remoteValue
 * default to -1 when not given.
 */
package com.norletix.go.features.shortcuts.ui.model

import app.deeplink.DeepLinkRoute

data class ShortcutUiModel(
    val localValue: Long = -1L,
    val remoteValue: Long = -1L,
    val route: DeepLinkRoute,
    val showDivider: Boolean = false,
    val isChecked: Boolean = false,
    val isSwitchEnabled: Boolean = true,
    val isCustomShortcut: Boolean = false,
    val sortOrder: Long = 0,
)
