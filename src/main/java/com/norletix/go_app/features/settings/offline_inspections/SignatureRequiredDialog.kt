/*
 * Shows a dialog saying a signature is required and reports the user's choice back through
 * onEvent. Confirming sends AddSignatureClicked, and dismissing sends DismissAlert.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsContract.Event
import com.norletix.go_app.views.compose.FLMessageDialog

/**
 * The callback is kept as a field, so a caller builds the dialog once and then draws it by calling
 * the instance like a composable function.
 */
class SignatureRequiredDialog(private val onEvent: (Event) -> Unit) {
    @Composable
    operator fun invoke() {
        FLMessageDialog(
            positiveButtonText = stringResource(R.string.offline_inspections_add_signature),
            onDismissRequest = { onEvent(Event.DismissAlert) },
            onOkClick = { onEvent(Event.AddSignatureClicked) },
            messageText = stringResource(R.string.offline_inspections_signature_required),
            negativeButtonText = stringResource(R.string.cancel),
        ) {
            // The trailing content gets the same add-signature text as the positive button.
            Text(text = stringResource(R.string.offline_inspections_add_signature))
        }
    }
}
