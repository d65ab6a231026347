/*
 * Shows how many inspections are waiting to upload by putting the size of the state's pending list
 * into a formatted string resource; an empty list shows zero.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import app.theme.ThemeAccessor

@Composable
fun OfflineInspectionsPendingUploadsText(state: OfflineInspectionsSettingsContract.State) {
    Text(
        text = stringResource(
            R.string.offline_inspections_pending_uploads_detail,
            state.pendingInspections.size
        ),
        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
        style = ThemeAccessor.typography.copy
    )
}
