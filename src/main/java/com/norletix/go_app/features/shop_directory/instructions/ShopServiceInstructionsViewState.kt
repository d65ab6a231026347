/*
 * Holds the screen's vehicle, account and user, each null until set.
 */
package com.norletix.go_app.features.shop_directory.instructions

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go_app.models.vehicle.Vehicle

data class ShopServiceInstructionsViewState(
    val vehicle: Vehicle? = null,
    val account: Account? = null,
    val user: User? = null
) {
    /**
     * A null contact id yields false, so two nulls never count as a match.
     */
    val isVehicleAssignedToUser: Boolean get() = user?.contactId != null
            && user.contactId == vehicle?.driver?.id
}
