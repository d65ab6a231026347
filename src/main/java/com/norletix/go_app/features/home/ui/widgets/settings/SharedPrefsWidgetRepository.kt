/*
 * Backs WidgetRepository with the per-user preferences entry from Extensions.kt. Both reading and
 * saving shape the list to the widgets GetAvailableWidgetsUseCase offers for the current account.
 */
package com.norletix.go_app.features.home.ui.widgets.settings

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.home.usecases.GetAvailableWidgetsUseCase
import javax.inject.Inject

class SharedPrefsWidgetRepository @Inject constructor(
    val sessionService: SessionService,
) : WidgetRepository {
    companion object {
        const val WIDGET_SETTINGS_KEY = "widget_settings"
    }

    private fun available(): List<WidgetSetting> =
        GetAvailableWidgetsUseCase().invoke(
            account = sessionService.account,
        )

    // A stored setting replaces the default of the available widget with the same key.
    override suspend fun get(): List<WidgetSetting> {
        val available = available()
        val existsSettings = sessionService.getWidgetSettings()
        // Order follows the available list, and stored keys no longer available are dropped; e.g.
        // available A,B,C with stored B and X gives A default, B stored, C default.
        val list = available.map { widget ->
            existsSettings.firstOrNull { it.key == widget.key } ?: widget
        }
        return list
    }

    override suspend fun save(settings: List<WidgetSetting>) {
        val available = available()
        // Saving merges the same way, so unavailable keys are never written and omitted widgets
        // are saved with their defaults.
        val list = available.map { widget ->
            settings.firstOrNull { it.key == widget.key } ?: widget
        }
        sessionService.saveWidgetSettings(list)
    }
}
