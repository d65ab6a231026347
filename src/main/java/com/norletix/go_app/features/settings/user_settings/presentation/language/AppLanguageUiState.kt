/*
 * Holds the language screen's loading flag and its list of selectable languages, and builds that
 * list from the session's language values.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.extensions.displayText

data class AppLanguageUiState(
    val isLoading: Boolean = true,
    val appLanguages: List<AppLanguage> = emptyList(),
) {
    data class AppLanguage(
        val key: String,
        val title: UiText,
        val isSelected: Boolean = false,
    )

    /**
     * Returns a new list without changing this state, with one item per supported language in the
     * given order. An item is selected when it equals currentLanguage, so a current language
     * missing from the list leaves nothing selected.
     */
    fun initLanguages(
        currentLanguage: SessionService.Language,
        supportedLanguages: List<SessionService.Language>,
    ) = supportedLanguages.map { language ->
        // Map the supported language and check if it is the current selected
        AppLanguage(language.name, language.displayText(), language == currentLanguage)
    }
}
