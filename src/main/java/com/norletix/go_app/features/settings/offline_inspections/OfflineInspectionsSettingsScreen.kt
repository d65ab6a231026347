/*
 * Renders the offline inspections settings page as a Compose screen backed by a Hilt view model.
 * OfflineInspectionsSettingsScreen reads the model's state flow and its one-off effects, then
 * hands the state and the model's onEvent to a stateless content composable. Every user action,
 * from the list rows to the cancel button, is sent out as an
 * OfflineInspectionsSettingsContract.Event rather than handled here. While a sync is in progress,
 * the content stacks a full-screen DownloadingScreen over the settings list. Its progress bars,
 * status text and step number all come from the chosen VehiclesToSync mode and the current
 * SyncState, and any alert in the state is drawn above both.
 */
package com.norletix.go_app.features.settings.offline_inspections

import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.buttons.SecondaryAltButton
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.services.OfflineSyncService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLLargeAppBar
import app.theme.ThemeSchemes.AppTheme
import app.theme.ThemeAccessor

/**
 * Binds the view model to the stateless content. The default parameter lets callers invoke the
 * screen with no arguments, while a caller can still pass its own model.
 */
@Composable
fun OfflineInspectionsSettingsScreen(
    model: OfflineInspectionsSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so updates that arrive in the
    // background are picked up when the screen returns.
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect collector starts once when the screen enters composition and is
    // not restarted on recomposition. It is cancelled when the screen leaves composition, so
    // effects are only collected while this screen is composed.
    LaunchedEffect(Unit) {
        model.effect.collect(OpenWebEffectCollector(context))
    }

    OfflineInspectionsSettingsScreenContent(
        state = state,
        onEvent = model::onEvent,
    )
}

/**
 * Stateless body: everything it draws comes from state, and every interaction goes out through
 * onEvent. That is what lets the previews below render it with a plain State and a no-op handler.
 */
@Composable
internal fun OfflineInspectionsSettingsScreenContent(
    state: OfflineInspectionsSettingsContract.State,
    onEvent: (OfflineInspectionsSettingsContract.Event) -> Unit,
) {
    // Its nestedScrollConnection is attached to the Scaffold below, so vertical scrolling inside
    // the content column is offered to this behavior through nested scroll.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The top bar is given the same clipboard colour as its container, so the bar and the page
    // background match.
    val backgroundColor = ThemeAccessor.colors.fills.background.default.clipboard

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            FLLargeAppBar(
                title = stringResource(id = R.string.offline_inspections_title),
                icon = Icons.Filled.ArrowBack,
                onNavigationClick = {
                    onEvent(OfflineInspectionsSettingsContract.Event.BackClicked)
                },
                contentColor = ThemeAccessor.colors.text.button.link.primary,
                titleColor = ThemeAccessor.colors.text.copy.ink,
                containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                iconTint = ThemeAccessor.colors.icon.ink,
            )
        },
        containerColor = backgroundColor,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only this column scrolls. The downloading overlay and the alerts are its siblings in
            // the Box rather than its children, so they stay fixed while the list moves.
            Column(
                modifier = Modifier
                    .instrumentModifierVerticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // These colours are used only by the toggle row. Its paper container sets it apart
                // from the clipboard-coloured rows below.
                val colors = ListItemDefaults.colors(
                    containerColor = ThemeAccessor.colors.fills.background.default.paper,
                )

                // The 24 dp rounded background is applied before the 16 dp padding, so the padding
                // falls inside the rounded card instead of around it.
                ListItem(
                    colors = colors,
                    headlineContent = { Text("Enable Offline Inspections") },
                    supportingContent = { Text("Access inspection forms when offline") },
                    trailingContent = { OfflineInspectionsToggleRow(state, onEvent) },
                    modifier = Modifier
                        .background(ThemeAccessor.colors.fills.background.default.paper, RoundedCornerShape(24.dp))
                        .padding(16.dp)
                )
                Spacer(modifier = Modifier.height(height = 8.dp))
                // The vehicle, upload and resync rows exist only while offline inspections are on.
                // When the flag is false, just the toggle row and the Learn More row remain.
                if (state.isOfflineInspectionsOn) {
                    ListItem(
                        colors = ListItemDefaults.colors(
                            containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                        ),
                        headlineContent = { OfflineInspectionsVehiclesToSyncLabel(state) },
                        supportingContent = { OfflineInspectionsVehiclesToSyncText(state) },
                        modifier = Modifier
                            .clickable {
                                // The row only reports the click. Choosing vehicles is left to
                                // whatever handles the event.
                                onEvent(OfflineInspectionsSettingsContract.Event.EditVehiclesToSyncClicked)
                            }
                            .padding(start = 16.dp)
                    )
                    ListItem(
                        colors = ListItemDefaults.colors(
                            containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                        ),
                        headlineContent = { Text("Offline Inspection Uploads") },
                        supportingContent = { OfflineInspectionsPendingUploadsText(state) },
                        modifier = Modifier
                            .clickable {
                                onEvent(OfflineInspectionsSettingsContract.Event.InspectionUploadsClicked)
                            }
                            .padding(start = 16.dp)
                    )
                    // A nested column keeps the explanatory text directly under the Resync row.
                    // The text has its own 32 dp indent, deeper than the rows' 16 dp.
                    Column {
                        // A resync is requested through the trailing button, which receives
                        // onEvent.
                        ListItem(
                            colors = ListItemDefaults.colors(
                                containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                            ),
                            headlineContent = { Text("Resync") },
                            supportingContent = { OfflineInspectionsLastSyncText(state) },
                            trailingContent = { OfflineInspectionsStartSyncButton(onEvent) },
                            modifier = Modifier
                                .clickable {}
                                .padding(start = 16.dp)
                        )
                        Text(
                            text = stringResource(id = R.string.offline_inspections_resync_msg),
                            modifier = Modifier.padding(start = 32.dp),
                            style = ThemeAccessor.typography.smallText,
                            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                ListItem(
                    colors = ListItemDefaults.colors(
                        containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                    ),
                    headlineContent = { Text("Learn More...") },
                    supportingContent = { Text("Read more about using inspections offline.") },
                    modifier = Modifier
                        .clickable {
                            onEvent(OfflineInspectionsSettingsContract.Event.LearnMoreClicked)
                        }
                        .padding(start = 16.dp)
                        .tag("OfflineInspectionsScreen.learnMore")
                )
            }
            // The overlay is composed only while syncState is non-null and inProgress is true, so
            // a null syncState counts as no sync. Because it is declared after the column in the
            // same Box, it is drawn over the settings list.
            if (state.syncState?.inProgress == true) {
                // The !! is reached only inside the branch above, where syncState was just read as
                // non-null. When the condition turns false, the overlay leaves composition and its
                // onDispose sends CancelSync.
                DownloadingScreen(
                    sync = state.vehiclesToSync,
                    state = state.syncState!!,
                    inspectionFormSyncProgress = state.inspectionFormSyncProgress,
                    vehicleSyncProgress = state.vehicleSyncProgress,
                    preferences = state.preferences,
                    onEvent = onEvent,
                )
            }
            // Alerts are declared last in the Box, so a dialog is drawn above both the list and a
            // running overlay. The state holds a single nullable alert, so at most one dialog
            // shows at a time.
            state.alert?.let { alert ->
                when (alert) {
                    is OfflineInspectionsSettingsContract.State.Alert.SignatureRequiredAlert -> {
                        GoTheme {
                            // SignatureRequiredDialog(onEvent) returns something callable, which
                            // is invoked at once inside GoTheme; the sync-failed branch below
                            // follows the same pattern.
                            SignatureRequiredDialog(onEvent = onEvent)()
                        }
                    }

                    is OfflineInspectionsSettingsContract.State.Alert.SyncErrorOccurred -> {
                        GoTheme {
                            SignatureSyncFailedDialog(onEvent = onEvent)()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-screen sync progress view. It shows two progress bars, a status line, a step number and a
 * cancel button. It reports cancellation both from the button and when it leaves composition.
 */
@Composable
internal fun DownloadingScreen(
    sync: UserPreferencesService.VehiclesToSync,
    state: OfflineSyncService.SyncState,
    inspectionFormSyncProgress: Int,
    vehicleSyncProgress: Int,
    preferences: List<Preference<String>> = emptyList(),
    onEvent: (OfflineInspectionsSettingsContract.Event) -> Unit,
) {
    // Back navigation is blocked while the download runs.
    BackHandler {}
    // onDispose runs whenever the overlay leaves composition, whether the sync stopped being in
    // progress, the screen was removed or a parent dropped it. In each of those cases it sends
    // CancelSync, including after a sync that finished normally.
    DisposableEffect(Unit) {
        onDispose {
            onEvent(OfflineInspectionsSettingsContract.Event.CancelSync)
        }
    }
    val colorText = ThemeAccessor.colors.text.copy.ink
    val colorStep = ThemeAccessor.colors.text.copy.pencilOnPaper
    val typography = ThemeAccessor.typography
    Column(
        modifier = Modifier
            .background(ThemeAccessor.colors.fills.background.default.clipboard)
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cloud_download),
            contentDescription = stringResource(id = R.string.cd_download_icon),
            modifier = Modifier.size(48.dp),
            tint = ThemeAccessor.colors.icon.ink
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.offline_inspections_syncing_offline_inspections),
            color = colorText,
            style = typography.heading
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The bar order depends on sync and mirrors the step numbering from toStep.
        ProgressBar(sync, inspectionFormSyncProgress, vehicleSyncProgress)
        Spacer(modifier = Modifier.height(24.dp))
        // States that toStateString does not map give null, which becomes an empty line here; the
        // Text is still laid out.
        val stateText =
            toStateString(state)?.applyPreferences(preferences) ?: ""
        Text(
            text = stateText,
            color = colorText,
            style = typography.copy
        )
        val value = R.string.offline_inspections_step_template
        // toStep returns null for states it does not map, and falling back to 1 keeps the template
        // filled with a number. For example, AssignedVehicles with VEHICLE_STARTED gives 1, while
        // AllVehicles with VEHICLE_STARTED gives 2.
        val progress = toStep(state, sync) ?: 1
        Text(
            text = stringResource(id = value, progress),
            color = colorStep,
            style = typography.metaMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.offline_inspections_leave_your_device_turned_on),
            color = colorStep,
            style = typography.metaMedium
        )
        Text(
            text = stringResource(
                id = R.string.offline_inspections_do_not_close_norletix_go
            ),
            color = colorStep,
            style = typography.metaMedium
        )
        // Inside this full-size Column, weight(1F) takes all the leftover height, which pushes the
        // cancel button to the bottom edge.
        Spacer(modifier = Modifier.weight(1F))
        SecondaryAltButton(
            text = stringResource(id = R.string.cancel),
            onClick = { onEvent(OfflineInspectionsSettingsContract.Event.CancelSync) }
        )
    }
}

/**
 * Two bars side by side, one for inspection forms and one for vehicles. Which bar sits first
 * depends on the sync mode.
 */
@Composable
private fun ProgressBar(
    sync: UserPreferencesService.VehiclesToSync, inspectionFormSyncProgress: Int,
    vehicleSyncProgress: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // first holds the progress of the phase that toStep numbers as step 1: vehicles for
        // AssignedVehicles and Custom, forms for AllVehicles. Dividing by 100F turns an Int such
        // as 50 into the Float 0.5 that the indicator takes.
        val first = (when (sync) {
            UserPreferencesService.VehiclesToSync.AssignedVehicles, UserPreferencesService.VehiclesToSync.Custom -> {
                vehicleSyncProgress
            }

            UserPreferencesService.VehiclesToSync.AllVehicles -> {
                inspectionFormSyncProgress
            }
        }) / 100F

        // second is always the other value. For AllVehicles with forms at 50 and vehicles at 10,
        // first is 0.5 and second is 0.1.
        val second = (when (sync) {
            UserPreferencesService.VehiclesToSync.AssignedVehicles, UserPreferencesService.VehiclesToSync.Custom -> {
                inspectionFormSyncProgress
            }

            UserPreferencesService.VehiclesToSync.AllVehicles -> {
                vehicleSyncProgress
            }
        }) / 100F

        // Weights of 0.3 and 0.7 split the row's width 3:7 after the 4 dp spacer. The first bar is
        // therefore always the shorter one, whichever phase it shows.
        LinearProgressIndicator(
            progress = first,
            modifier = Modifier.weight(0.3F),
            color = ThemeAccessor.colors.roles.brand,
            strokeCap = StrokeCap.Round,
        )
        Spacer(modifier = Modifier.width(4.dp))
        LinearProgressIndicator(
            progress = second,
            modifier = Modifier.weight(0.7F),
            color = ThemeAccessor.colors.roles.brand,
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Maps each of the three VehiclesToSync values to its label. The when has no else branch, so it
 * must stay exhaustive, and adding a new value will not compile until it is handled here.
 */
@Composable
internal fun toDisplayString(sync: UserPreferencesService.VehiclesToSync) = when (sync) {
    UserPreferencesService.VehiclesToSync.AssignedVehicles -> stringResource(R.string.offline_inspections_assigned_vehicles)
    UserPreferencesService.VehiclesToSync.AllVehicles -> stringResource(R.string.offline_text_all_vehicles)
    UserPreferencesService.VehiclesToSync.Custom -> stringResource(R.string.offline_inspections_custom)
}

/**
 * Only four SyncState values have a status label. Any other value yields null, which
 * DownloadingScreen renders as empty text.
 */
@Composable
private fun toStateString(state: OfflineSyncService.SyncState) = when (state) {
    OfflineSyncService.SyncState.INSPECTION_FORM_STARTED -> stringResource(
        R.string.offline_inspections_downloading_inspection_forms
    )

    OfflineSyncService.SyncState.INSPECTION_FORM_FINISHED -> stringResource(
        R.string.offline_inspections_finished_downloading_inspection_forms
    )

    OfflineSyncService.SyncState.VEHICLE_STARTED -> stringResource(R.string.offline_inspections_downloading_vehicles)
    OfflineSyncService.SyncState.VEHICLE_FINISHED -> stringResource(R.string.offline_inspections_finished_downloading_vehicles)
    else -> null
}

/**
 * Numbers the two phases per mode. AllVehicles counts forms as step 1 and vehicles as step 2,
 * while AssignedVehicles and Custom reverse this. Both started and finished states of a phase
 * share its number, and unmapped states yield null.
 */
@Composable
private fun toStep(
    state: OfflineSyncService.SyncState, sync: UserPreferencesService.VehiclesToSync
) = when (sync) {
    UserPreferencesService.VehiclesToSync.AllVehicles -> {
        when (state) {
            OfflineSyncService.SyncState.INSPECTION_FORM_STARTED -> 1
            OfflineSyncService.SyncState.INSPECTION_FORM_FINISHED -> 1
            OfflineSyncService.SyncState.VEHICLE_STARTED -> 2
            OfflineSyncService.SyncState.VEHICLE_FINISHED -> 2
            else -> null
        }
    }

    else -> {
        when (state) {
            OfflineSyncService.SyncState.INSPECTION_FORM_STARTED -> 2
            OfflineSyncService.SyncState.INSPECTION_FORM_FINISHED -> 2
            OfflineSyncService.SyncState.VEHICLE_STARTED -> 1
            OfflineSyncService.SyncState.VEHICLE_FINISHED -> 1
            else -> null
        }
    }
}

/**
 * The night uiMode makes isSystemInDarkTheme return true, so AppTheme renders dark. This preview
 * uses the default State, and the next one differs only by setting isOfflineInspectionsOn.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OfflineInspectionsSettingsScreenContentPreview1() {
    AppTheme(isSystemInDarkTheme()) {
        OfflineInspectionsSettingsScreenContent(
            state = OfflineInspectionsSettingsContract.State(),
            onEvent = {},
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OfflineInspectionsSettingsScreenContentPreview2() {
    AppTheme(isSystemInDarkTheme()) {
        OfflineInspectionsSettingsScreenContent(
            state = OfflineInspectionsSettingsContract.State(isOfflineInspectionsOn = true),
            onEvent = {},
        )
    }
}

/**
 * AllVehicles with INSPECTION_FORM_STARTED: the first bar shows forms at 50/100F = 0.5, the second
 * shows vehicles at 0.1, and the step is 1. The preferences list stays at its empty default.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DownloadingScreenPreview1() {
    AppTheme(isSystemInDarkTheme()) {
        DownloadingScreen(
            sync = UserPreferencesService.VehiclesToSync.AllVehicles,
            state = OfflineSyncService.SyncState.INSPECTION_FORM_STARTED,
            inspectionFormSyncProgress = 50,
            vehicleSyncProgress = 10,
            onEvent = {},
        )
    }
}

/**
 * AssignedVehicles with VEHICLE_STARTED: the first bar now takes vehicle progress (0.5), the
 * second takes form progress (0.1), and toStep gives 1.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DownloadingScreenPreview2() {
    AppTheme(isSystemInDarkTheme()) {
        DownloadingScreen(
            sync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
            state = OfflineSyncService.SyncState.VEHICLE_STARTED,
            inspectionFormSyncProgress = 10,
            vehicleSyncProgress = 50,
            onEvent = {},
        )
    }
}

/**
 * Custom with VEHICLE_FINISHED: both values are 100, so both bars are full, and toStep gives step
 * 1 because vehicles come first in this mode.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DownloadingScreenPreview3() {
    AppTheme(isSystemInDarkTheme()) {
        DownloadingScreen(
            sync = UserPreferencesService.VehiclesToSync.Custom,
            state = OfflineSyncService.SyncState.VEHICLE_FINISHED,
            inspectionFormSyncProgress = 100,
            vehicleSyncProgress = 100,
            onEvent = {},
        )
    }
}
