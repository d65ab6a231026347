/*
 * Base state for each home widget: its key, sort position and enabled flag.
 */
package com.norletix.go_app.features.home.ui.widgets

sealed class WidgetState(
    val key: WidgetKey,
    open val sortIndex: Int = 0,
    open val enabled: Boolean = true,
)
