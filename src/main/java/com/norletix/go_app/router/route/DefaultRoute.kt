/*
 * Fallback route that ignores the item id and always navigates to the notifications list, which is
 * also its default destinationId.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R

class DefaultRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.notificationsFragment
) : Route(data, destinationId) {
    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalNotificationsFragment()
}
