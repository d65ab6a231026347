/*
 * Draws the edit action in the issue-details top bar as an uppercase Edit text. When a Success or
 * Reloading issue grants canEdit, a click opens the issue form through navigateToForm with the
 * issue's id, asset id and asset type. Any other state, or no edit permission, renders nothing.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.issues.view.IssueNavDetails
import com.norletix.go_app.theme.NorletixTheme

class IssueDetailsTopBarActions(
    private val state: IssueDetailsState,
    private val navigateToForm: (IssueNavDetails) -> Unit
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Smart casting on state lets this branch read state.issue. A Success issue without
        // canEdit falls through to the Reloading check and ends with no button.
        if (state is IssueDetailsState.Success && state.issue.permissions.canEdit) {
            // The click lambda is remembered per navigateToForm and state, so a new state rebuilds
            // it with the new issue's ids. Padding comes after the clickable, which puts the 16 dp
            // inside the tappable area.
            val modifier = Modifier
                .tag("issue_detail_view.edit_button")
                .instrumentClickableEnabled(
                    onClick = remember(navigateToForm, state) {
                        { navigateToForm(IssueNavDetails(state.issue.id, state.issue.assetId, state.issue.assetType)) }
                    }
                )
                .padding(16.dp)

            Text(
                text = stringResource(R.string.menu_edit).uppercase(),
                modifier = modifier,
                color = NorletixTheme.color.green.green700
            )
        } else if (state is IssueDetailsState.Reloading && state.issue.permissions.canEdit) {
            // This branch builds the same click and padding as Success but leaves out the test
            // tag, so a lookup by issue_detail_view.edit_button finds the button only in the
            // Success state.
            val modifier = Modifier
                .instrumentClickableEnabled(
                    onClick = remember(navigateToForm, state) {
                        { navigateToForm(IssueNavDetails(state.issue.id, state.issue.assetId, state.issue.assetType)) }
                    }
                )
                .padding(16.dp)

            Text(
                text = stringResource(R.string.menu_edit).uppercase(),
                modifier = modifier,
                color = NorletixTheme.color.green.green700
            )
        }
    }
}
