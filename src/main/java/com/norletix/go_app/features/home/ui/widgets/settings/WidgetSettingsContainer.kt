/*
 * Wraps the settings list so Gson stores it as one JSON object under a single preferences key.
 */
package com.norletix.go_app.features.home.ui.widgets.settings

data class WidgetSettingsContainer(val settings: List<WidgetSetting>)
