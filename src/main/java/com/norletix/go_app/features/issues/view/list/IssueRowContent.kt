/*
 * Renders an issue row via IssueItem and hands each click payload to the constructor's navigation
 * callback.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.runtime.Composable

class IssueRowContent(
    private val navigateToDetails: (IssueClickPayload) -> Unit,
) {
    @Composable
    operator fun invoke(item: IssueListRowItem, i: Int) {
        IssueItem(item) { clicked -> navigateToDetails(clicked) }
    }
}
