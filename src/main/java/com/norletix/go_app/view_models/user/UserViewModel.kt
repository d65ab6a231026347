/*
 * Loads the user and the user's settings when asked through onEvents, each in a coroutine on
 * viewModelScope. Successful results go out as UI events. Any failure is logged with Timber and
 * turned into an Error effect carrying a string resource. The settings load also reconciles the
 * stored locale with the app language, and the app language takes precedence.
 */
package com.norletix.go_app.view_models.user

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber

import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.core.domain.usecase.user.UserUseCases
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository
import settings.AuthSettingsStore

class UserViewModel @Inject constructor(
    private val userUseCases: UserUseCases,
    private val settingsRepository: SettingsRepository,
    private val sessionService: SessionService,
    private val getAppLanguage: GetAppLanguage,
) : ViewModel(),
    EventFlowEmitter<UserViewModelUiEvents> by EventFlowViewModel(),
    ViewModelWithEffect<UserViewModelUiEffects> by EffectFlowViewModel() {

    /**
     * The user is put into the session before UserInfoLoaded is sent, so observers see the session
     * already updated.
     */
    internal fun loadUserInfo() = viewModelScope.run {
        work {
            val user = userUseCases.getUser()
            sessionService.setUser(user)
            sendEvent(UserViewModelUiEvents.UserInfoLoaded(user))
        }

        onError { throwable ->
            Timber.e(throwable)
            sendEffect(
                UserViewModelUiEffects.Error(
                    UiText.StringResource(R.string.fragment_user_settings_error_loading_user),
                ),
            )
        }
    }

    /**
     * The stored locale is copied into the session first. If the app language's code differs from
     * it, settings, session and AuthSettingsStore are all rewritten to the app language. For
     * example, stored X and app Y end with all three set to Y.
     */
    private fun loadUserSettings() = viewModelScope.run {
        work {
            val userSettings = settingsRepository.getSettings()
            sessionService.setLocalConfirmed(userSettings.localeConfirmed)
            sessionService.setNorletixAppLanguage(SessionService.Language.fromCode(userSettings.locale))
            val appLanguage = getAppLanguage()
            // Push the app language to the stored settings when they differ
            if (appLanguage.code != userSettings.locale) {
                settingsRepository.updateSettings(userSettings.copy(locale = appLanguage.code))
                sessionService.setNorletixAppLanguage(appLanguage)
                AuthSettingsStore().appLanguage = localization.Language.fromCode(getAppLanguage().code)
            }
            // Sent whether or not an update was needed, always carrying the app language.
            sendEvent(UserViewModelUiEvents.ChangeAppLanguage(appLanguage))
        }

        // Any exception in the block, including a failed updateSettings, gives this same settings
        // error.
        onError { throwable ->
            Timber.e(throwable)
            sendEffect(
                UserViewModelUiEffects.Error(
                    errorMessage = UiText.StringResource(R.string.fragment_user_settings_error_loading_user_settings),
                ),
            )
        }
    }

    /**
     * Dispatches on the sealed type, so a new UserViewModelEvents case needs a branch here.
     */
    fun onEvents(event: UserViewModelEvents) {
        when (event) {
            is UserViewModelEvents.LoadUserInfo -> loadUserInfo()
            UserViewModelEvents.LoadUserSettings -> loadUserSettings()
        }
    }
}
