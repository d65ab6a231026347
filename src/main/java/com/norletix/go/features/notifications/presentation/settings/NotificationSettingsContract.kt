/*
 * Models a notification settings screen as one immutable State and a set of Events for the
 * unidirectional view model: the UI renders State and sends Events back, while Effect carries
 * one-shot snackbar messages kept out of State.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.annotation.DrawableRes
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.views.UiText
import app.notifications.NotificationSchema

interface NotificationSettingsContract :
    UnidirectionalViewModel<NotificationSettingsContract.State, NotificationSettingsContract.Event> {

    /**
     * The defaults describe the first frame: the HOME screen, still loading, no schema yet and an
     * empty settings map keyed by string.
     */
    data class State(
        val title: UiText =
            UiText.StringResource(R.string.features_notifications_presentation_settings_notification_title),
        val screen: Screen = Screen.HOME,
        @DrawableRes val navIcon: Int = R.drawable.ic_arrow_left,
        val showInfoDialog: Boolean = false,
        val notificationSettings: Map<String, Boolean> = mutableMapOf(),
        val notificationSchema: NotificationSchema? = null,
        val isLoading: Boolean = true,
    )

    sealed class Event {
        data class ShowInfoDialog(val show: Boolean) : Event()
        /**
         * The title travels with the screen, so both change in one event.
         */
        data class UpdateScreen(val screen: Screen, val title: UiText) : Event()
        data class ChangeNotificationsSettings(
            val key: String,
            val isChecked: Boolean
        ) : Event()
    }

    enum class Screen {
        HOME,
        CATEGORY,
        EXTRA_SETTINGS
    }

    sealed class Effect {
        data class ShowSnackBarMessage(val message: UiText) : Effect()
    }
}
