/*
 * Describes one labs feature for display. The key identifies it in update events, and the optional
 * resources have fallbacks.
 */
package com.norletix.go_app.features.settings.labs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LabsUiModel(
    val key: String,
    val name: String,
    @StringRes val title: Int? = null,
    @StringRes val description: Int? = null,
    @DrawableRes val image: Int? = null,
    val isEnabled: Boolean = false,
)
