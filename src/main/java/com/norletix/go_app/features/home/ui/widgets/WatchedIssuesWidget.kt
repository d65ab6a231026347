/*
 * Renders the home screen's watched issues section: a header whose subtitle tap sends
 * ShowAllIssues through onEvent, then a padded, rounded column with one row per entry of
 * state.issues. Each row wraps its issue in IssueListRowItem, is drawn 44dp tall and reports taps
 * as a ShowIssue event. The widget keeps no state of its own and redraws whatever list the state
 * holds.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.issues.view.list.IssueItem
import com.norletix.go_app.features.issues.view.list.IssueListRowItem
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask

import app.theme.Spacing2

class WatchedIssuesWidget(
    override val state: WatchedIssuesWidgetState,
    private val onEvent: (HomeScreenContract.Event) -> Unit,
) : Widget {
    @Composable
    override fun Composable() {
        FormSectionHeader(
            titleResourceId = R.string.fragment_home_watched_issues,
            subtitleResourceId = R.string.fragment_home_view_all,
        ) { onEvent(HomeScreenContract.Event.ShowAllIssues) }
        // Padding comes before clip, so the 8dp rounding cuts the inset content rather than the
        // outer edge.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing2.eight)
                .clip(RoundedCornerShape(8.dp))
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty issues list still shows the header but leaves the column empty.
            state.issues.forEach {
                IssueItem(
                    item = IssueListRowItem(it),
                    rowHeight = 44.dp,
                ) {
                    onEvent(HomeScreenContract.Event.ShowIssue(it))
                }
            }
        }
    }
}
