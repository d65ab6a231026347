/*
 * Renders an issue as a labelled status icon. The issue's state picks both the drawable and,
 * through issueStatusTintColor, the tint, and the issue name becomes the label.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.models.issue.Issue
import zenletec.style.IconZenleTec

@Composable
fun IssueStatusIcon(issue: Issue) {
    val text = issue.name ?: ""
    // This when has no else branch, so it must cover every Issue.State, and a new state will not
    // compile until it is given a drawable here.
    val imageResource = when (issue.state()) {
        Issue.State.OVERDUE -> R.drawable.status_overdue
        Issue.State.OPEN -> R.drawable.status_open
        Issue.State.RESOLVED -> R.drawable.status_resolved
        Issue.State.CLOSED -> R.drawable.status_closed
    }
    IconZenleTec(
        text = text,
        icon = painterResource(imageResource),
        contentDescription = stringResource(R.string.cd_default_icon),
        iconTint = issue.state().issueStatusTintColor()
    )
}
