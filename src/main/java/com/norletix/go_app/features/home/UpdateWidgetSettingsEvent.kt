/*
 * Unwraps an update-widget-settings event and passes its widgets to updateWidgetSettings.
 */
package com.norletix.go_app.features.home

internal suspend fun HomeViewModel.updateWidgetSettingsEvent(event: HomeScreenContract.Event.UpdateWidgetSettings) {
    updateWidgetSettings(event.widgets)
}
