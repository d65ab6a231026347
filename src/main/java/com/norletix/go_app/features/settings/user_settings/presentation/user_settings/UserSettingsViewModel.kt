/*
 * Holds the user settings screen state and turns UI events into navigation, form edits and
 * settings saves. On creation it loads settings from the repository into a StateFlow along with a
 * form built from them. Edits are staged in a pending update map and the form is rebuilt after
 * each one. A save sends the staged settings, applies appearance and language changes locally,
 * then emits a back navigation; failures surface as an error message event.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.time_zone.TimeZone
import io.heap.core.Heap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import localization.Language
import settings.AuthSettingsStore
import timber.log.Timber
import javax.inject.Inject

/**
 * Navigation and error events go out through the delegated event emitter, while screen data lives
 * in the state flow below.
 */
class UserSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val sessionService: SessionService,
    private val getAppLanguage: GetAppLanguage,
    private val analyticsService: AnalyticsService,
    private val featureFlags: FeatureFlags,
) : ViewModel(), EventFlowEmitter<UserSettingsNavigationEvents> by EventFlowViewModel() {

    /**
     * Single mutable source of loaded settings, the built form, loading flag and staged edits;
     * every change goes through update so each state copy is derived from the latest one.
     */
    private val _uiState = MutableStateFlow(value = UserSettingsUiState())

    val uiState = _uiState.asStateFlow()

    init {
        // Loading starts as soon as the view model is created, so the first collected state may
        // already show the loading flag.
        fetchUserSettings()
    }

    fun onEvent(event: UserSettingsEvents) {
        when (event) {
            is UserSettingsEvents.Navigate -> {
                // Only the time zone and fuel economy keys lead to another screen; any other key
                // is ignored here.
                when (event.key) {
                    UserSettingsUiState.FormKey.TIME_ZONE.key -> {
                        // Uses the settings last loaded from the repository, not staged edits, so
                        // before loading finishes the time zone value passed in is null.
                        sendEvent(UserSettingsNavigationEvents.NavigateToTimeZone(timezone = TimeZone.fromValue(value = uiState.value.settings?.timeZone)))
                    }

                    UserSettingsUiState.FormKey.FUEL_ECONOMY_UNITS.key -> {
                        sendEvent(UserSettingsNavigationEvents.NavigateToFuelEconomyUnits(fuelEconomyUnit = FuelEconomyUnit(value = uiState.value.settings?.fuelEconomyUnits)))
                    }

                    else -> Unit
                }
            }

            is UserSettingsEvents.NavigateBack -> sendEvent(UserSettingsNavigationEvents.NavigateBack)

            is UserSettingsEvents.MenuAction -> {
                when (event.menuState) {
                    is MenuState.Save -> saveUserSettings()

                    is MenuState.Done -> {
                        // A confirmed menu value becomes a key and value pair for the staged
                        // update map.
                        val update = event.menuState.key to event.menuState.value

                        updateUserSettings(key = update.first, value = update.second)
                    }
                }
            }

            is UserSettingsEvents.RefreshForm -> refreshForm()
        }
    }

    /**
     * Builds the form with the current translation setting at load time; later changes to that
     * setting only show after refreshForm.
     */
    private fun fetchUserSettings() = viewModelScope.run {
        onStart {
            _uiState.update { state -> state.copy(isLoading = true) }
        }
        work {
            val settings = settingsRepository.getSettings()

            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    userSettingsForm = state.buildForm(
                        settings = settings,
                        isTranslationEnabled = sessionService.isTranslationEnabled()
                    ),
                    settings = settings,
                )
            }
        }
        onError { throwable ->
            Timber.e(throwable, "Error fetching user settings")
            // Clears the loading flag on failure so the screen is not left stuck in a loading
            // state.
            _uiState.update { state -> state.copy(isLoading = false) }
            sendEvent(
                UserSettingsNavigationEvents.ErrorMessage(
                    UiText.StringResource(
                        R.string.user_settings_network_error
                    )
                )
            )
        }
    }

    /**
     * Rebuilds the form from the staged settings rather than the loaded ones, so staged edits
     * appear before they are saved.
     */
    private fun refreshForm() {
        _uiState.update { state ->
            val language = state.updatedLanguage?.let {
                // A staged language name is converted back into the session language type, or left
                // null when no language was staged.
                SessionService.Language.valueOf(it)
            }
            state.copy(
                userSettingsForm = state.buildForm(
                    settings = state.updatedSettings,
                    appLanguage = language,
                    isTranslationEnabled = sessionService.isTranslationEnabled(),
                )
            )
        }
    }

    private fun saveUserSettings() = viewModelScope.run {
        onStart {
            _uiState.update { state -> state.copy(isLoading = true) }
        }
        work {
            // Read before the request, from the staged keys, so only a staged language edit
            // triggers the language steps below.
            val isUpdateLanguage = uiState.value.userSettingsUpdate.contains(UserSettingsUiState.FormKey.APP_LANGUAGE.key)
            // Appearance is stored and announced before the network update, so it is already
            // applied if the update call then fails.
            uiState.value.updatedAppearance?.let { appearance ->
                sessionService.setAppearance(value = appearance.name)
                sendEvent(UserSettingsNavigationEvents.ChangeAppearance(appearance = appearance))
            }
            val settings = settingsRepository.updateSettings(uiState.value.updatedSettings)
            if (isUpdateLanguage) {
                // The language is taken from the locale in the server response, not from the
                // staged value.
                sessionService.setNorletixAppLanguage(SessionService.Language.fromCode(code = settings.locale))
                sessionService.setLocalConfirmed(value = settings.localeConfirmed)
                val selectedLanguage = getAppLanguage()
                // getAppLanguage is read again here, after setNorletixAppLanguage, so both stores
                // get the language just set.
                AuthSettingsStore().appLanguage = Language.fromCode(getAppLanguage().code)
                trackUserDefineLanguage(selectedLanguage = selectedLanguage)
                sendEvent(UserSettingsNavigationEvents.ChangeApplicationLanguage(language = selectedLanguage))
                // Waits half a second after the language change event before the back navigation
                // is scheduled.
                delay(500)
            }
            // Navigate back as soon as the events flow starts being collected
            events.onStart {
                sendEvent(UserSettingsNavigationEvents.NavigateBack)
            }.launchIn(viewModelScope + Dispatchers.Main)
        }
        onComplete {
            // Clears the loading flag once the save finishes.
            _uiState.update { state -> state.copy(isLoading = false) }
        }
        onError { throwable ->
            Timber.e(throwable, "Error saving user settings")
            sendEvent(
                UserSettingsNavigationEvents.ErrorMessage(
                    UiText.StringResource(
                        R.string.user_settings_network_error
                    )
                )
            )
        }
    }

    /**
     * Reports the chosen language to analytics and Datadog, and also to Heap when its feature flag
     * is on.
     */
    private fun trackUserDefineLanguage(selectedLanguage: SessionService.Language) {
        analyticsService.track(
            event = "User Defined Language",
            additionalProperties = mapOf("language" to selectedLanguage.name)
        )
        DatadogService.trackUserDefinedLanguage(selectedLanguage.name)
        if (featureFlags.heap.enabled) {
            val properties = mutableMapOf("userDefinedLanguage" to selectedLanguage.name)
            Heap.addEventProperties(properties)
        }
    }

    /**
     * Adding the pair replaces any earlier entry with the same key, so setting a key twice keeps
     * only the second value; the form is then rebuilt to show it.
     */
    private fun updateUserSettings(key: String, value: Any) {
        _uiState.update { state ->
            state.copy(userSettingsUpdate = state.userSettingsUpdate + (key to value))
        }
        refreshForm()
    }
}
