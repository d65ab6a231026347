/*
 * Holds the state for one notification category screen and routes its UI events. The category
 * given at creation is copied into the state from init, so the screen has it before any event.
 * Toggle and navigation events are only forwarded through sendEvent, while a settings map from
 * UpdateDisableSettings recomputes the email and push enabled flags.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.lifecycle.ViewModel
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class NotificationsCategoryViewModel @AssistedInject constructor(
    @Assisted private val emailStatus: EmailStatus,
    @Assisted private val notificationCategory: NotificationCategory
) : ViewModel(), EventFlowEmitter<NotificationsCategoryNavEvent> by EventFlowViewModel() {

    /**
     * Both values are supplied by the caller at runtime, so instances are built through this
     * factory.
     */
    @AssistedFactory interface Factory {
        fun create(
            emailStatus: EmailStatus,
            notificationCategory: NotificationCategory
        ): NotificationsCategoryViewModel
    }

    private val _uiState = MutableStateFlow(NotificationsCategoryState())
    val uiState: StateFlow<NotificationsCategoryState> = _uiState.asStateFlow()

    init {
        setNotificationsCategoryData()
    }

    // True unless the given setting or the category's top-level toggle is switched off
    private fun checkSettingsDisabled(key: String, notificationCategory: NotificationCategory?, updatedNotificationSettings: Map<String, Boolean>) : Boolean {
        // A key missing from the map reads as null and counts as on. For example, with
        // {enable_email_notifications=true, top-level key=false}, the first check passes but the
        // second fails, so the result is false.
        return updatedNotificationSettings[key] != false && (notificationCategory?.topLevelToggleKey?.let { updatedNotificationSettings[it] } != false)
    }

    private fun setNotificationsCategoryData() {
        _uiState.update {
            it.copy(notificationCategory = notificationCategory)
        }
    }

    private fun updateDisableSettings(updatedNotificationSettings: Map<String, Boolean>) {
        _uiState.update {
            // Email items also need an email status of ToggleWithMessage. Push items depend only
            // on the settings map.
            it.copy(
                enabledEmailNotificationItems = checkSettingsDisabled("enable_email_notifications", notificationCategory, updatedNotificationSettings) && emailStatus is EmailStatus.ToggleWithMessage,
                enabledPushNotificationItems = checkSettingsDisabled("enable_mobile_push_notifications", notificationCategory, updatedNotificationSettings)
            )
        }
    }

    fun onEvent(event: NotificationsCategoryEvents) {
        when (event) {
            is NotificationsCategoryEvents.UpdateToggle -> {
                // Key and value pass through unchanged and the state is not touched, so the
                // enabled flags change only on a later UpdateDisableSettings.
                sendEvent(
                    NotificationsCategoryNavEvent.ChangeNotificationsSettings(
                        key = event.key,
                        isChecked = event.isChecked
                    )
                )
            }

            NotificationsCategoryEvents.NavigateToAutomaticWatching -> {
                sendEvent(NotificationsCategoryNavEvent.NavigateToAutomaticWatching)
            }

            is NotificationsCategoryEvents.UpdateDisableSettings -> {
                updateDisableSettings(event.settings)
            }
        }
    }
}
