/*
 * Route to the equipment detail screen. The global action gets itemId, which is read from the data
 * map, as its first argument and isComment as its third.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.router.route.interfaces.Commentable

class EquipmentRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.equipmentDetail,
    override val isComment: Boolean = false
) : Route(data, destinationId), Commentable {
    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewEquipmentDetail(itemId, null, isComment)
}
