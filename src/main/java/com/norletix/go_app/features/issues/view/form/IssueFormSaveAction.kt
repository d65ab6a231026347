/*
 * Renders the SAVE action for the issue form's top bar and turns a tap into an IssueFormEvent.Save
 * carrying the edited fields. It appears only in the Ready and SaveError states. In SaveError with
 * meterError set, it stays visible but grey and ignores taps. updatedFormData is the live snapshot
 * map of field values, read when the tap happens.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData

internal class IssueFormSaveAction(
    val state: IssueFormState,
    val onEvent: (IssueFormEvent) -> Unit,
    val updatedFormData: SnapshotStateMap<String, FieldModel>
) {

    @Composable
    fun RowScope.invoke() {
        if ((state is IssueFormState.Ready) || (state is IssueFormState.SaveError)) {
            // Only a meter error blocks saving. For example, SaveError with meterError false still
            // gives green, clickable text so the user can retry.
            val saveEnabled = !(state is IssueFormState.SaveError && state.meterError)

            Text(
                text = stringResource(R.string.menu_save).uppercase(),
                modifier = Modifier
                    .clickable(onClick = {
                        if (saveEnabled) {
                            // The FormData is built inside the click handler, so it wraps the map
                            // as it is at tap time, including edits made after this composition.
                            onEvent(IssueFormEvent.Save(FormData(updatedFormData)))
                        }
                    })
                    .padding(16.dp),
                color = if (saveEnabled) NorletixTheme.color.green.green700
                else NorletixTheme.color.gray.gray600
            )
        }
    }
}
