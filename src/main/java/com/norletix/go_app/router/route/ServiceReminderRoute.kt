/*
 * Route to the service reminder detail screen. itemId comes from the notification data, and
 * isComment is passed positionally as the action's second argument.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class ServiceReminderRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.serviceReminderDetail,
    override val isComment: Boolean = false
) : Route(data, destinationId), Commentable {

    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewServiceReminderDetail(itemId, isComment)
}
