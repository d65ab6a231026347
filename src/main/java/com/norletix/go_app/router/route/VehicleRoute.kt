/*
 * Turns route data into the global navigation action for the vehicle overview, carrying the item
 * id and the comment flag.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class VehicleRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.vehicleOverview,
    override val isComment: Boolean = false,
) : Route(data, destinationId), Commentable {

    /**
     * The arguments are positional, and the second one is always passed as null.
     */
    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewVehicleOverview(
            itemId,
            null,
            isComment,
        )
}
