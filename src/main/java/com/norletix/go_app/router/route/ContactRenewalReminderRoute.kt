/*
 * Route to the contact overview. It takes itemId from the data map, opens comments when isComment
 * is true, and defaults destinationId to the contacts screen.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class ContactRenewalReminderRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.contactsFragment,
    override val isComment: Boolean = false
) : Route(data, destinationId), Commentable {

    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewContactOverview(itemId, null, viewComments = isComment)
}
