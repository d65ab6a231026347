/*
 * Shows the settings screen for one notification category, picked by the "category" navigation
 * argument. The destination first tells the parent settings flow, through onEvent, that the
 * category screen is showing and which title to use. Once the parent state holds a schema, it
 * looks up the matching schema category and the email status and builds a category view model from
 * them. That view model's navigation events are routed to the NavHostController and onEvent. The
 * view model's state and the parent's notification settings together drive the screen.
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
import androidx.navigation.NavHostController
import com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryScreen
import com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryViewModel
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI

internal class NotificationsSettingsCategoryDestination (
    private val onEvent: (NotificationSettingsContract.Event) -> Unit,
    private val settingsState: NotificationSettingsContract.State,
    private val navController: NavHostController
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The route must carry a "category" string; without it composition fails here, before any
        // effect is launched.
        val categoryKey = navBackStackEntry.arguments?.getString("category")
            ?: throw IllegalArgumentException("Category key is required")
        // If fromKey returns null for the key, the parent's current title is reused, so the header
        // keeps whatever it showed before.
        val categoryName = NotificationCategoryUI.fromKey(categoryKey)?.title ?: settingsState.title
        // Keyed on categoryKey, so the screen update is sent once per category rather than on
        // every recomposition. It sits above the schema check, so it runs even while the schema is
        // still loading.
        LaunchedEffect(categoryKey) {
            onEvent(NotificationSettingsContract.Event.UpdateScreen(
                NotificationSettingsContract.Screen.CATEGORY,
                categoryName
            ))
        }

        // The route key must match a schema category's topLevelToggleKey. Nothing is shown until
        // the schema is loaded, and this throws if no category matches.
        if (settingsState.notificationSchema == null) return
        val category = settingsState.notificationSchema?.categories
            ?.find { it.topLevelToggleKey == categoryKey }
            ?: throw IllegalArgumentException("Category is required")

        // A loaded schema that lacks email data or an email status makes this throw, just as a
        // missing category does.
        val emailStatus = settingsState.notificationSchema
            ?.email?.emailStatus
            ?: throw IllegalArgumentException("Email status is required")

        // The factory callback only runs when no view model exists yet for this owner, so later
        // changes to emailStatus or category do not rebuild it.
        val viewModel = hiltViewModel<NotificationsCategoryViewModel, NotificationsCategoryViewModel.Factory> { factory ->
            factory.create(emailStatus, category)
        }

        LaunchedEffect(Unit) {
            // Keyed on Unit, so collection starts once while this destination stays composed and
            // is cancelled when it leaves.
            viewModel.collectNavEvents(navController, onEvent)
        }
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // User actions go to the view model, while the settings shown come from the parent state.
        NotificationsCategoryScreen(
            settings = settingsState.notificationSettings,
            state = uiState,
            onEvent = viewModel::onEvent,
        )
    }
}
