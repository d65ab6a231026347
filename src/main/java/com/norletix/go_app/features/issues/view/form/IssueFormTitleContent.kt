/*
 * Builds the issue form's header, with a title line and the asset name below it in caption style,
 * stacked in a top-left column. The title uses the create wording when the issue number is -1.
 * Otherwise it uses the edit wording with the number filled in. Only the Ready and SaveError
 * states produce a header, so in any other state the column is empty. Both branches draw the same
 * layout from the issue their state carries.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class IssueFormTitleContent(val state: IssueFormState) {

    @Composable
    fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Ready and SaveError both carry an issue, so the header stays on screen after a
            // failed save.
            if (state is IssueFormState.Ready) {
                Text(
                    text =
                        if (state.issue.number == -1) {
                            stringResource(id = R.string.issue_form_create_title)
                        } else {
                            stringResource(
                                id = R.string.issue_edit_title,
                                state.issue.number,
                            )
                        },
                    color = NorletixTheme.color.black,
                    style = NorletixTheme.typography.callout1,
                )
                // assetName is shown as given, without a fallback when it is empty.
                Text(
                    text = state.issue.assetName,
                    color = NorletixTheme.color.black,
                    style = NorletixTheme.typography.caption,
                )
            }
            // Mirrors the Ready branch, so a save error keeps the same title and asset line in
            // place.
            if (state is IssueFormState.SaveError) {
                Text(
                    text =
                        if (state.issue.number == -1) {
                            stringResource(id = R.string.issue_form_create_title)
                        } else {
                            stringResource(
                                id = R.string.issue_edit_title,
                                state.issue.number,
                            )
                        },
                    color = NorletixTheme.color.black,
                    style = NorletixTheme.typography.callout1,
                )
                Text(
                    text = state.issue.assetName,
                    color = NorletixTheme.color.black,
                    style = NorletixTheme.typography.caption,
                )
            }
        }
    }
}
