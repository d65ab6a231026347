/*
 * Names the settings rows whose taps AddEditShortcutSettingsItem maps to events.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

enum class Fields {
    ACTION,
    ASSET,
    INSPECTION_FORM
}
