/*
 * Shows when offline data last synced successfully, as relative time text, or a fixed "none"
 * message when the state has no sync date.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import org.ocpsoft.prettytime.PrettyTime
import app.theme.ThemeAccessor

@Composable
fun OfflineInspectionsLastSyncText(state: OfflineInspectionsSettingsContract.State) {
    val lastSyncDate = state.lastSyncDate

    // A null date gives null here, so the elvis below picks the "none" string; otherwise
    // PrettyTime turns the date into a relative phrase that goes into the format string.
    val lastSyncFormatted = if (lastSyncDate == null) null else
        stringResource(
            R.string.fragment_offline_inspections_settings_last_successful_sync_format,
            PrettyTime().format(lastSyncDate)
        )

    Text(
        text = lastSyncFormatted ?: stringResource(R.string.fragment_offline_inspections_settings_last_successful_sync_none),
        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
        style = ThemeAccessor.typography.copy
    )
}
