/*
 * One home widget's configuration: which widget it is, whether it shows, and its sort position.
 */
package com.norletix.go_app.features.home.ui.widgets.settings

import com.norletix.go_app.features.home.ui.widgets.WidgetKey

data class WidgetSetting(
    val key: WidgetKey,
    val enabled: Boolean,
    val sortIndex: Int,
)
