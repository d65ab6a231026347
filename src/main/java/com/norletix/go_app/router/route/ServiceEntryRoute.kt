/*
 * Route to the service entry detail screen. It passes itemId from the notification data and hands
 * isComment to the action's viewComments argument by name.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class ServiceEntryRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.serviceEntryDetail,
    override val isComment: Boolean = false
) : Route(data, destinationId), Commentable {

    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewServiceEntryDetail(itemId, viewComments = isComment)
}
