/*
 * Route for issue notifications, whose target depends on isComment. Comment notifications open the
 * mention-comments screen, while all others use the browse screen's issues action.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.browse.BrowseFragmentDirections
import com.norletix.go_app.router.route.interfaces.Commentable

class IssueRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.issueDetail,
    override val isComment: Boolean = false
) : Route(data, destinationId), Commentable {

    override val navDirection: NavDirections
        get() = if (isComment) {
            // This action takes a Long id and a type label, so itemId is widened here.
            NavGraphDirections.actionGlobalViewMentionComments(itemId.toLong(), "Issue")
        } else {
            BrowseFragmentDirections.actionGlobalViewIssues(itemId)
        }
}
