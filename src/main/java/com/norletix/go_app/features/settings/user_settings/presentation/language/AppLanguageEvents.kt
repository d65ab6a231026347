/*
 * Lists the actions the language screen sends. ChangeLanguage carries the item the user picked.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language

sealed interface AppLanguageEvents {
    data class ChangeLanguage(
        val appLanguage: AppLanguageUiState.AppLanguage,
    ) : AppLanguageEvents
}
