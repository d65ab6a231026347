/*
 * Names the three screens the shortcuts flow can open on.
 */
package com.norletix.go.features.shortcuts.ui

internal enum class ShortcutsStartDestination {
    CUSTOMIZE_SHORTCUTS,
    ADD_SHORTCUTS,
    VIEW_ALL_SHORTCUTS,
}
