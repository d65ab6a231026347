/*
 * Describes one field: a title, an optional key and description, and a required flag that defaults
 * to false.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import com.norletix.go.common.ui.views.UiText

data class ShortcutsFieldsUi(
    val title: UiText,
    val key: String? = null,
    val description: UiText? = null,
    val isRequired: Boolean = false
)
