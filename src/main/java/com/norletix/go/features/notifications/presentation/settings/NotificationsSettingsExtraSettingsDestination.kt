/*
 * Shows the extra settings for one notification category, picked by the "category" navigation
 * argument. It first reports the screen change and its title to the parent through onEvent. Once a
 * schema is present, it builds an extra-settings view model from the matching schema category.
 * That view model's ChangeNotificationsSettings events are passed upward as parent events, so the
 * parent applies each setting change. The screen combines the parent's notification settings with
 * the view model's state.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.presentation.settings.extraSettings.ExtraSettingsNavEvent
import com.norletix.go.features.notifications.presentation.settings.extraSettings.ExtraSettingsScreen
import com.norletix.go.features.notifications.presentation.settings.extraSettings.ExtraSettingsViewModel
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI

internal class NotificationsSettingsExtraSettingsDestination (
   private val onEvent: (NotificationSettingsContract.Event) -> Unit,
   private val settingsState: NotificationSettingsContract.State,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope,
                        navBackStackEntry: NavBackStackEntry,) {
        // A missing "category" argument fails composition before any effect is launched.
        val categoryKey = navBackStackEntry.arguments?.getString("category")
            ?: throw IllegalArgumentException("Category key is required")
        // Placed before the schema check and keyed on the category, so the title update is sent
        // once per key even while the schema is null.
        LaunchedEffect(categoryKey) {
            onEvent(NotificationSettingsContract.Event.UpdateScreen(
                NotificationSettingsContract.Screen.EXTRA_SETTINGS,
                when (NotificationCategoryUI.fromKey(categoryKey)) {
                    // A key that resolves to VEHICLE_NOTIFICATIONS gets the automatic-watching
                    // string resource as its title. Any other key, including one fromKey does not
                    // recognise, keeps the parent's current title.
                    NotificationCategoryUI.VEHICLE_NOTIFICATIONS ->
                        UiText.StringResource(R.string.features_notifications_presentation_settings_automatic_watching)
                    else -> settingsState.title
                }
            ))
        }
        // The key is matched against topLevelToggleKey. Nothing is shown while the schema is null,
        // and this throws when it has no matching category.
        if (settingsState.notificationSchema == null) return
        val category = settingsState.notificationSchema?.categories
            ?.find { it.topLevelToggleKey == categoryKey }
            ?: throw IllegalArgumentException("Category is required")

        // The category is passed only when the view model is first created for this owner; later
        // recompositions reuse the existing instance.
        val viewModel = hiltViewModel<ExtraSettingsViewModel, ExtraSettingsViewModel.Factory> { factory ->
            factory.create(category)
        }

        LaunchedEffect(Unit) {
            // Collection lasts as long as this destination stays composed. The when has a single
            // branch, so ChangeNotificationsSettings is the only event handled.
            viewModel.events.collect { event ->
                when (event) {
                    is ExtraSettingsNavEvent.ChangeNotificationsSettings -> {
                        // The key and checked value are forwarded unchanged. This destination
                        // never edits settings itself; the parent handles each change.
                        onEvent(NotificationSettingsContract.Event.ChangeNotificationsSettings(
                            event.key, event.isChecked
                        ))
                    }
                }
            }
        }

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The settings shown come from the parent state, and toggles go back through the view
        // model's onEvent.
        ExtraSettingsScreen(
            settings = settingsState.notificationSettings,
            state = uiState,
            onEvent = viewModel::onEvent,
        )
    }
}
