/*
 * Lists the two settings sections, each storing its title as a UiText string resource instead of
 * resolved text.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

enum class SettingsType(val title: UiText) {
    APP_SETTINGS(UiText.StringResource(R.string.user_app_settings_title)),
    ACCOUNT_SETTINGS(UiText.StringResource(R.string.user_account_settings_title));
}
