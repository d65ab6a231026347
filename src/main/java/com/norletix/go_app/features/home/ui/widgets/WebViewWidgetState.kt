/*
 * Widget state whose key is always WEB_VIEW; sortIndex and enabled pass straight to WidgetState.
 */
package com.norletix.go_app.features.home.ui.widgets

data class WebViewWidgetState(
    override val sortIndex: Int,
    override val enabled: Boolean = true,
    val url: String = ""
) : WidgetState(key = WidgetKey.WEB_VIEW, sortIndex = sortIndex, enabled = enabled)
