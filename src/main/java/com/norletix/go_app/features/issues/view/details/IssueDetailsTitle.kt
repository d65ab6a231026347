/*
 * Shows the top-bar title for issue details. When the state carries an issue, the title is the
 * detail string with the issue number; otherwise it is the generic issues title.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

class IssueDetailsTitle(private val state: IssueDetailsState): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reloading still carries the issue, so the numbered title stays shown during a reload.
        val title = when (state) {
            is IssueDetailsState.Success -> stringResource(R.string.issue_detail_title, state.issue.number)
            is IssueDetailsState.Reloading -> stringResource(R.string.issue_detail_title, state.issue.number)
            else -> stringResource(R.string.issues_title)
        }
        Text(
            text = title,
            color = NorletixTheme.color.gray.gray900
        )
    }
}
