/*
 * Builds the global navigation action for the work order detail from route data, with the item id
 * and the comment flag.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class WorkOrderRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.workOrderDetail,
    override val isComment: Boolean = false,
) : Route(data, destinationId), Commentable {
    /**
     * Computed on every read rather than stored, and it passes a null second argument just as
     * VehicleRoute does.
     */
    override val navDirection: NavDirections
        get() {
            return NavGraphDirections.actionGlobalViewWorkOrderDetail(
                itemId,
                null,
                isComment,
            )
        }
}
