/*
 * Builds the language list once at creation and then tracks which entry is selected. loadData runs
 * from init, so isLoading is already false before any collector reads uiState. Selection changes
 * only rewrite uiState and are never written back to the session here.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.settings.user_settings.di.SupportedLanguages
import javax.inject.Inject

class AppLanguageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionService: SessionService,
    private val supportedLanguages: SupportedLanguages,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AppLanguageUiState())
    val uiState: StateFlow<AppLanguageUiState> = _uiState.asStateFlow()

    private val languageArgument = savedStateHandle.get<String>("language")

    init {
        loadData()
    }

    private fun changeLanguageSelection(appLanguage: AppLanguageUiState.AppLanguage) {
        _uiState.update { state ->
            // Map the current data list and change the selected value
            val languages =
                state.appLanguages.map { language ->
                    language.copy(isSelected = language == appLanguage)
                }
            state.copy(appLanguages = languages)
        }
    }

    private fun loadData() {
        // The navigation argument named language takes priority, and the session's language is
        // used only when that argument is absent. valueOf throws IllegalArgumentException if the
        // argument is not exactly a Language name.
        val language = languageArgument?.let { SessionService.Language.valueOf(it) } ?: sessionService.norletixAppLanguage
        _uiState.update {
            // Map supported language and update info on uiState
            it.copy(
                isLoading = false,
                appLanguages = it.initLanguages(language, supportedLanguages.languages),
            )
        }
    }

    fun onEvent(event: AppLanguageEvents) {
        when (event) {
            is AppLanguageEvents.ChangeLanguage -> {
                changeLanguageSelection(event.appLanguage)
            }
        }
    }
}
