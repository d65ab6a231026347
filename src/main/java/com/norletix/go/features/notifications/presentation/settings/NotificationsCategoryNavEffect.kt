/*
 * Collects the category view model's events through the navigation collector. It suspends while
 * collecting, so call it from a coroutine such as a launched effect.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.navigation.NavHostController
import com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryViewModel

internal suspend fun NotificationsCategoryViewModel.collectNavEvents(
    navController: NavHostController,
    onEvent: (NotificationSettingsContract.Event) -> Unit
) {
    this.events.collect(NotificationsCategoryNavCollector(navController, onEvent))
}
