/*
 * Holds a subtitle's text with an optional integer status color.
 */
package com.norletix.go_app.views.compose.selection

import com.norletix.go.common.ui.views.UiText

data class SubTitle(
    val text: UiText,
    val statusColor: Int? = null
)
