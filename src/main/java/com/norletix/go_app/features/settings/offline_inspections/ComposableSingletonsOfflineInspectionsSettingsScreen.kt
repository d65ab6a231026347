/*
 * Holds composable lambdas for the offline inspections settings screen: text and icon slots, plus
 * sample renders of the screen content and of the downloading screen. Each text lambda reads a
 * string resource and takes its color and typography from ThemeAccessor, so it must run inside a
 * composition that provides the theme. The last five lambdas build fixed states with empty
 * callbacks. Two show the settings content with offline inspections off and then on. Three show
 * the downloading screen at successive points of a sync.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.services.OfflineSyncService
import com.norletix.go_app.services.UserPreferencesService
import app.theme.ThemeAccessor

/** Shared composable lambdas used by the offline inspections settings screen and its previews. */
object ComposableSingletonsOfflineInspectionsSettingsScreen {
    /**
     * Only this header and the lambda_8 alert carry a tag, which gives tests a stable handle to
     * find them.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_enable_detail),
            modifier = Modifier.tag("OfflineInspectionsScreen.firstHeader"),
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.copy
        )
    }

    /**
     * Drawn in pencilOnPaper, the softer color that the help detail also uses, while the row
     * labels use ink.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_enable_title),
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            style = ThemeAccessor.typography.metaMedium
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_inspection_uploads),
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.metaMedium
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_resync_data),
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.metaMedium
        )
    }

    /**
     * The content description from cd_sync_icon lets accessibility services announce the icon, and
     * the tint follows the theme's icon ink color.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_sync),
            stringResource(R.string.cd_sync_icon),
            tint = ThemeAccessor.colors.icon.ink
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_help_title),
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.metaMedium
        )
    }

    internal val lambda_7: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_help_detail),
            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            style = ThemeAccessor.typography.copy
        )
    }

    /**
     * Both signature messages use the error role color, and only this one is tagged for tests.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_signature_required_msg),
            modifier = Modifier.tag("OfflineInspectionsScreen.alert"),
            color = ThemeAccessor.colors.roles.error,
            style = ThemeAccessor.typography.copy
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        Text(
            stringResource(R.string.offline_inspections_signature_sync_error_msg),
            color = ThemeAccessor.colors.roles.error,
            style = ThemeAccessor.typography.copy
        )
    }

    /**
     * Sample with offline inspections off, assigned vehicles selected and no custom vehicles, and
     * the empty trailing lambda ignores every event.
     */
    internal val lambda_10: @Composable () -> Unit = {
        OfflineInspectionsSettingsScreenContent(
            OfflineInspectionsSettingsContract.State(
                vehiclesToSync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
                isOfflineInspectionsOn = false,
                customVehiclesToSync = emptySet(),
            )
        ) {}
    }

    /**
     * Same state as lambda_10 except that the switch is on, so the two samples differ only in
     * isOfflineInspectionsOn.
     */
    internal val lambda_11: @Composable () -> Unit = {
        OfflineInspectionsSettingsScreenContent(
            OfflineInspectionsSettingsContract.State(
                vehiclesToSync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
                isOfflineInspectionsOn = true,
                customVehiclesToSync = emptySet(),
            )
        ) {}
    }

    /**
     * First sync stage: the form download has just started and both progress values are 0.
     */
    internal val lambda_12: @Composable () -> Unit = {
        DownloadingScreen(
            sync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
            state = OfflineSyncService.SyncState.INSPECTION_FORM_STARTED,
            inspectionFormSyncProgress = 0,
            vehicleSyncProgress = 0,
        ) {}
    }

    /**
     * The form download has finished with inspectionFormSyncProgress at 100, and
     * vehicleSyncProgress is still at 0.
     */
    internal val lambda_13: @Composable () -> Unit = {
        DownloadingScreen(
            sync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
            state = OfflineSyncService.SyncState.INSPECTION_FORM_FINISHED,
            inspectionFormSyncProgress = 100,
            vehicleSyncProgress = 0,
        ) {}
    }

    /**
     * Vehicle stage under way: forms stay at 100 and vehicles are at 20, the only sample where
     * both progress values are above zero.
     */
    internal val lambda_14: @Composable () -> Unit = {
        DownloadingScreen(
            sync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
            state = OfflineSyncService.SyncState.VEHICLE_STARTED,
            inspectionFormSyncProgress = 100,
            vehicleSyncProgress = 20,
        ) {}
    }
}
