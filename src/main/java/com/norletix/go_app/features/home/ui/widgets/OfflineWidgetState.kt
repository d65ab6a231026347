/*
 * A singleton state that tags the offline widget with WidgetKey.OFFLINE.
 */
package com.norletix.go_app.features.home.ui.widgets

data object OfflineWidgetState : WidgetState(WidgetKey.OFFLINE)
