/*
 * Contract for loading and saving the home widget settings list; both calls are suspend functions.
 */
package com.norletix.go_app.features.home.ui.widgets.settings

interface WidgetRepository {
    suspend fun get(): List<WidgetSetting>
    suspend fun save(settings: List<WidgetSetting>)
}
