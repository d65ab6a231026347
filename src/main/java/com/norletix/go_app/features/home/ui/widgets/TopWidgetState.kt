/*
 * Describes the top bar's content; it registers as WidgetKey.TOP with sort index 0 and enabled,
 * whatever arguments are passed.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.R

class TopWidgetState (
    val logoResId: Int = R.drawable.ic_norletix_logo_horizontal,
    val profileUrl: String? = null,
    val testFeatureMenuEnabled: Boolean = false,
    val showWidgetSettings: Boolean = false
) : WidgetState(
    WidgetKey.TOP,
    0,
    true
)
