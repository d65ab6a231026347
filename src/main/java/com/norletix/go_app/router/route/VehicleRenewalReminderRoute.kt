/*
 * Turns route data into the global navigation action for a vehicle renewal reminder detail,
 * passing the item id and the comment flag.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class VehicleRenewalReminderRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.vehicleRenewalReminderDetail,
    override val isComment: Boolean = false,
) : Route(data, destinationId), Commentable {

    /**
     * Rebuilt on every read, so it reflects the current itemId and isComment.
     */
    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId = itemId,
            viewComments = isComment,
        )
}
