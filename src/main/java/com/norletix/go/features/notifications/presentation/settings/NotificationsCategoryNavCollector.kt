/*
 * Turns navigation events from the category screen into actions. One opens the extra settings
 * route for the vehicle notifications category. The other is forwarded as a settings change event,
 * with its key and checked flag, to the shared settings handler.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.navigation.NavHostController
import com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryNavEvent
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsCategoryNavCollector(
    private val navController: NavHostController,
    private val onEvent: (NotificationSettingsContract.Event) -> Unit
) : FlowCollector<NotificationsCategoryNavEvent> {
    override suspend fun emit(value: NotificationsCategoryNavEvent) {
        when (value) {
            // The route is built from the vehicle category key, so this event always opens that
            // category's extra settings whatever the event carries.
            NotificationsCategoryNavEvent.NavigateToAutomaticWatching -> {
                navController.navigate(
                    NotificationsSettingsRoutes.extraSettingsRoute(
                        NotificationCategoryUI.VEHICLE_NOTIFICATIONS.key
                    )
                )
            }

            is NotificationsCategoryNavEvent.ChangeNotificationsSettings -> {
                onEvent(
                    NotificationSettingsContract.Event.ChangeNotificationsSettings(
                        value.key,
                        value.isChecked
                    )
                )
            }
        }
    }
}
