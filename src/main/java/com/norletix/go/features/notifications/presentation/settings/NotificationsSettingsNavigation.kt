/*
 * Builds the notification settings screen as a Scaffold whose body is a NavHost with three routes:
 * a root list, a per-category page and an extra-settings page. The caller supplies the state and
 * an event callback, and both are passed to every destination. One-off effects arrive on a
 * SharedFlow and are turned into snackbars on the host owned here. The top-bar back arrow pops the
 * NavHost's own back stack, or at the root hands control to onBackPressed. Opening and closing the
 * info dialog only sends ShowInfoDialog events, so whoever owns the state decides when
 * NotificationsInfoDialog is composed.
 */
package com.norletix.go.features.notifications.presentation.settings

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norletix.go.features.notifications.settings.R
import kotlinx.coroutines.flow.SharedFlow
import app.theme.ThemeAccessor

/**
 * Has no visibility flag of its own, so it stays on screen for as long as the caller composes it.
 * A tap outside the dialog and a tap on OK both send ShowInfoDialog(false), which leaves hiding it
 * to the state owner.
 */
@Composable
internal fun NotificationsInfoDialog(
    onEvent: (NotificationSettingsContract.Event) -> Unit,
) {
    AlertDialog(
        onDismissRequest = { onEvent(NotificationSettingsContract.Event.ShowInfoDialog(false)) },
        confirmButton = {
            TextButton(onClick = { onEvent(NotificationSettingsContract.Event.ShowInfoDialog(false)) }) {
                Text(
                    text = stringResource(R.string.button_ok),
                    color = ThemeAccessor.colors.text.button.link.primary,
                    style = ThemeAccessor.typography.metaMediumAlt,
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.notifications),
                color = ThemeAccessor.colors.text.copy.ink,
                style = ThemeAccessor.typography.featureHeading,
            )
        },
        text = {
            Text(
                text = stringResource(R.string.notification_settings_dialog_message),
                color = ThemeAccessor.colors.text.copy.ink,
                style = ThemeAccessor.typography.metaMediumAlt,
            )
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
        titleContentColor = ThemeAccessor.colors.text.copy.ink,
        textContentColor = ThemeAccessor.colors.text.copy.ink,
    )
}

/**
 * The opt-in is needed for TopAppBar and topAppBarColors. The snackbar host state and the nav
 * controller are created inside this function, so both start fresh whenever it re-enters
 * composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsSettingsNavigation(
    settingsState: NotificationSettingsContract.State,
    onEvent: (NotificationSettingsContract.Event) -> Unit,
    effects: SharedFlow<NotificationSettingsContract.Effect>,
    onBackPressed: () -> Unit,
) {
    // remember keeps one host across recompositions, so snackbars queued by the effect collector
    // and by the home destination appear in the same SnackbarHost below.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The Unit key starts the collection once per entry into composition. It is not restarted if a
    // different effects flow is passed later, and it is cancelled when this composable leaves
    // composition.
    LaunchedEffect(Unit) {
        // A new NotificationsSnackbarCollector is built for each effect, always wrapping the same
        // context and host state.
        effects.collect { effect ->
            NotificationsSnackbarCollector(context, snackbarHostState).emit(effect)
        }
    }
    // This controller is shared with the home and category destinations so they can push the
    // category routes declared below. The back arrow also reads its current route.
    val navController = rememberNavController()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = settingsState.title.asString(),
                        style = ThemeAccessor.typography.featureHeading,
                    )
                },
                navigationIcon = {
                    IconButton(
                        modifier = Modifier
                            .padding(8.dp)
                            .clip(CircleShape)
                            .clipToBounds()
                            .size(32.dp)
                            .zIndex(1f),
                        onClick = {
                            if (navController.currentBackStackEntry?.destination?.route == "notifications" &&
                                settingsState.isLoading
                            ) {
                                // If the root route is showing while settingsState.isLoading is
                                // true, the tap is ignored, and neither navigateUp nor
                                // onBackPressed runs.
                                return@IconButton
                            }

                            if (navController.currentBackStackEntry?.destination?.route != "notifications") {
                                // On either category route, this pops one entry within this
                                // NavHost. For example, from a category page it returns to the
                                // root list.
                                navController.navigateUp()
                            } else {
                                // At the root, the only way back is the caller's callback, because
                                // the NavHost has nothing below its start destination.
                                onBackPressed()
                            }
                        },
                        colors = IconButtonDefaults.iconButtonColors(
                            contentColor = ThemeAccessor.colors.text.copy.ink
                        )
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "",
                            tint = ThemeAccessor.colors.icon.ink,
                        )
                    }
                },
                actions = {
                    if (!settingsState.isLoading) {
                        // The info action is left out of the bar entirely while loading, so
                        // ShowInfoDialog(true) cannot be sent from here until loading ends.
                        IconButton(
                            modifier = Modifier
                                .padding(8.dp)
                                .clip(CircleShape)
                                .clipToBounds()
                                .size(
                                    size = 32.dp
                                ),
                            onClick = {
                                onEvent(
                                    NotificationSettingsContract.Event.ShowInfoDialog(true)
                                )
                            },
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = ThemeAccessor.colors.text.copy.ink
                            )
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = stringResource(R.string.button_more_info_label),
                                tint = ThemeAccessor.colors.icon.ink,
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = ThemeAccessor.colors.fills.background.default.paper
                ),
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
            ) { snackbarData ->
                Snackbar(snackbarData = snackbarData)
            }
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
        contentColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        NavHost(
            modifier = Modifier.padding(innerPadding),
            navController = navController,
            startDestination = "notifications",
        ) {
            // The root route string must match the literal compared in the back-arrow handler. If
            // one is renamed and not the other, the arrow would call navigateUp at the root
            // instead of onBackPressed. The value returned by NotificationsHomeDestination(...) is
            // invoked with this composable's scope and back stack entry. Only the home destination
            // also receives the context and the snackbar host state.
            composable(route = "notifications") {
                NotificationsHomeDestination(
                    onEvent = onEvent,
                    settingsState = settingsState,
                    navController = navController,
                    context = context,
                    snackbarHostState = snackbarHostState,
                )(this, it)
            }
            // The category is a required string path segment. For example, navigating to
            // notifications/notification_settings/sound puts "sound" under the "category"
            // argument.
            composable(
                route = "notifications/notification_settings/{category}",
                arguments = listOf(
                    navArgument("category") { type = NavType.StringType }
                )
            ) {
                // The destination reads the category key from the entry's arguments.
                NotificationsSettingsCategoryDestination(
                    onEvent = onEvent,
                    settingsState = settingsState,
                    navController = navController,
                )(this, it)
            }
            // The literal extra segment sits between notification_settings and the category. A
            // path like notifications/notification_settings/extra/sound reaches this destination
            // with category "sound".
            composable(
                route = "notifications/notification_settings/extra/{category}",
                arguments = listOf(
                    navArgument("category") { type = NavType.StringType }
                )
            ) {
                // No nav controller is passed here, so leaving this page depends on the top-bar
                // back arrow, which pops it with navigateUp.
                NotificationsSettingsExtraSettingsDestination(
                    onEvent = onEvent,
                    settingsState = settingsState,
                )(this, it)
            }
        }
    }
}
