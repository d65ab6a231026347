/*
 * Shows a dialog saying the signature sync failed and reports the user's choice back through
 * onEvent. The retry button sends StartSync, so the sync starts again, and dismissing sends
 * DismissAlert.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsContract.Event
import com.norletix.go_app.views.compose.FLMessageDialog

class SignatureSyncFailedDialog(private val onEvent: (Event) -> Unit) {
    @Composable
    operator fun invoke() {
        FLMessageDialog(
            positiveButtonText = stringResource(R.string.offline_inspections_signature_retry),
            onDismissRequest = { onEvent(Event.DismissAlert) },
            onOkClick = { onEvent(Event.StartSync) },
            messageText = stringResource(R.string.offline_inspections_signature_sync_failed),
            negativeButtonText = stringResource(R.string.cancel),
        ) {
            // The trailing content gets the same retry text as the positive button.
            Text(text = stringResource(R.string.offline_inspections_signature_retry))
        }
    }
}
