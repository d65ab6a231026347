package com.norletix.go.features.notifications.presentation.settings

import androidx.compose.runtime.Composable

/**
 * The icons of the notification settings top app bar.
 */
internal enum class NotificationsSettingsNavigationIcons {
    Back,
    Info;

    @Composable
    fun Render() {
        when (this) {
            Back -> NotificationsSettingsNavigationSingletons.lambda1()
            Info -> NotificationsSettingsNavigationSingletons.lambda2()
        }
    }
}
