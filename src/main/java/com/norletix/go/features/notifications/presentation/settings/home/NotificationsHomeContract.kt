/*
 * Defines the screen contract for the notification settings home: a state snapshot, the events the
 * UI sends in, and one-shot effects sent back out. The view model reduces events into state or
 * re-emits them as effects.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import app.notifications.ChannelModel
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI

interface NotificationsHomeContract :
    UnidirectionalViewModel<NotificationsHomeContract.State, NotificationsHomeContract.Event> {
    /**
     * Defaults describe the screen before the schema is applied: permission off, no categories,
     * and no email or push channel.
     */
    data class State(
        val isDeviceNotificationSettingsEnabled: Boolean = false,
        val notificationCategoriesUi: List<NotificationCategoryUI> = listOf(),
        val email: ChannelModel.EmailModel? = null,
        val push: ChannelModel.PushModel? = null,
        val preferences: List<Preference<String>> = emptyList(),
    )

    sealed class Event {
        data class DeviceNotificationSettingsEnabled(val hasPermission: Boolean) : Event()
        data object ResendEmailConfirmation : Event()
        data class NavigateToCategory(val key: String) : Event()
        data class ChangeNotificationsSettings(val key: String, val isChecked: Boolean) : Event()
    }

    /**
     * Effects are single actions for the UI to carry out, not retained state.
     */
    sealed class Effect {
        data class NavigateToCategory(val key: String) : Effect()
        data class ChangeNotificationsSettings(val key: String, val isChecked: Boolean) : Effect()
        data class ShowSnackBarMessage(val message: UiText) : Effect()
    }
}
