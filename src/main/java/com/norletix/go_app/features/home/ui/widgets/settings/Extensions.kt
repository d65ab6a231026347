/*
 * Stores each user's widget settings as one JSON string in the session's SharedPreferences, under
 * a key built from the user id. Gson reads and writes the list through WidgetSettingsContainer. A
 * read failure is logged and yields an empty list, and a write failure is logged and dropped.
 */
package com.norletix.go_app.features.home.ui.widgets.settings

import com.norletix.go.common.session.services.SessionService
import com.google.gson.Gson
import timber.log.Timber

fun SessionService.getWidgetSettings(): List<WidgetSetting> {
    val settingsJson = sharedPreferences.getString(getWidgetSettingsKey(), "")
    return try {
        // With nothing stored, the string is empty, Gson returns null, and the fallback container
        // gives an empty list.
        val settings = Gson().fromJson(
            settingsJson,
            WidgetSettingsContainer::class.java,
        ) ?: WidgetSettingsContainer(emptyList())
        settings.settings
    } catch (e: Exception) {
        Timber.e("Error parsing widget settings: $e")
        emptyList()
    }
}

fun SessionService.getWidgetSettingsKey(): String {
    // A null user puts the literal text null into the key, so every session without a user shares
    // one entry.
    return "widget_settings_${this.user?.id}"
}

fun SessionService.saveWidgetSettings(settings: List<WidgetSetting>) {
    val container = WidgetSettingsContainer(settings)
    try {
        val json = Gson().toJson(container)
        val editor = sharedPreferences.edit()
        editor.putString(getWidgetSettingsKey(), json)
        // apply queues the write to disk and does not wait for it.
        editor.apply()
    } catch (e: Exception) {
        Timber.e("Error saving widget settings: $e")
    }
}
