/*
 * Mutable, all-nullable record of a named renewal type tied to an account.
 */
package com.norletix.go_app.models.vehicle_renewal_type

data class VehicleRenewalType(
    var accountId: Int? = null,
    var createdAt: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var updatedAt: String? = null
)
