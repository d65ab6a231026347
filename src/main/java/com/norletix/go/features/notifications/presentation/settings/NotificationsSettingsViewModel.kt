/*
 * Keeps the notification settings screen state in a StateFlow and changes it in response to UI
 * events. On creation it loads the category schema from the use case, then the current on/off
 * values from the repository. A toggle writes the whole merged map through the repository and
 * stores the map that comes back. Every failure is logged, reported as a snackbar effect, and
 * clears isLoading.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.lifecycle.ViewModel
import com.norletix.go.common.extensions.launch
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.domain.repository.NotificationSettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber
import app.notifications.settings.NotificationSettingsSchemaUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Built through Factory, which supplies the use case for each instance; the repository and
 * dispatcher come from injection.
 */
class NotificationsSettingsViewModel @AssistedInject constructor(
    @Assisted private val notificationSettingsUseCase: NotificationSettingsSchemaUseCase,
    private val notificationRepository: NotificationSettingsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : NotificationSettingsContract,
    ViewModelWithEffect<NotificationSettingsContract.Effect> by EffectFlowViewModel(),
    ViewModel() {
    /**
     * Only changed through update and updateAndGet, which retry on contention, so writes from the
     * event handler and from launched blocks do not overwrite each other.
     */
    private val _uiState = MutableStateFlow(NotificationSettingsContract.State())
    override val state: StateFlow<NotificationSettingsContract.State> = _uiState.asStateFlow()

    /**
     * Loading starts as soon as the instance exists, before any event arrives.
     */
    init {
        fetchNotificationsData()
    }

    @AssistedFactory fun interface Factory {
        fun create(notificationSettingsUseCase: NotificationSettingsSchemaUseCase): NotificationsSettingsViewModel
    }

    /**
     * Only the toggle event starts asynchronous work; the dialog and screen events just copy new
     * values into the state.
     */
    override fun onEvent(event: NotificationSettingsContract.Event) {
        when (event) {
            is NotificationSettingsContract.Event.ChangeNotificationsSettings -> changeNotificationSettings(
                event.key,
                event.isChecked,
            )
            is NotificationSettingsContract.Event.ShowInfoDialog -> _uiState.update {
                it.copy(
                    showInfoDialog = event.show,
                )
            }
            is NotificationSettingsContract.Event.UpdateScreen -> _uiState.update {
                it.copy(
                    title = event.title,
                    screen = event.screen,
                )
            }
        }
    }

    private fun changeNotificationSettings(
        key: String,
        checked: Boolean,
    ) {
        // The onStart block raises isLoading, and both the success path and onError lower it
        // again.
        launch(
            onError = {
                Timber.e(it)
                sendEffect(
                    NotificationSettingsContract.Effect.ShowSnackBarMessage(
                        UiText.StringResource(
                            R.string.features_notifications_presentation_settings_error_unknown_message,
                        ),
                    ),
                )
                _uiState.update { state -> state.copy(isLoading = false) }
            },
            onStart = {
                _uiState.update { it.copy(isLoading = true) }
            },
            context = dispatcher,
        ) {
            // Sends the full map, not just the changed entry: with {a=true, b=false}, key b and
            // checked true, the repository receives {a=true, b=true}.
            val updatedSettings = _uiState.value.notificationSettings.toMutableMap().apply {
                put(key, checked)
            }
            // The state takes the map the repository returns, not the local copy.
            val notificationSettings = notificationRepository.updateNotificationSettings(updatedSettings)
            _uiState.update {
                it.copy(
                    notificationSettings = notificationSettings,
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Unlike changeNotificationSettings, it passes no onStart, so isLoading is only ever lowered
     * here.
     */
    private fun fetchNotificationsData() {
        launch(
            onError = {
                Timber.e(it)
                sendEffect(
                    NotificationSettingsContract.Effect.ShowSnackBarMessage(
                        UiText.StringResource(
                            R.string.features_notifications_presentation_settings_error_unknown_message,
                        ),
                    ),
                )
                _uiState.update { state -> state.copy(isLoading = false) }
            },
            context = dispatcher,
        ) {
            // The schema is committed to state before the settings request, so if that request
            // fails the categories stay and onError only clears isLoading.
            val categories = notificationSettingsUseCase.invoke()
            val categoriesState = _uiState.updateAndGet {
                it.copy(notificationSchema = categories)
            }

            val settings = notificationRepository.getNotificationSettings()
            // Builds on the current value, which already holds the categories
            _uiState.update {
                it.copy(
                    notificationSettings = settings,
                    isLoading = false,
                )
            }
        }
    }
}
