/*
 * A warranty opportunity record that Gson maps to snake_case JSON keys, with extra vehicleId and
 * _destroy fields beyond the shared interface.
 */
package com.norletix.go_app.features.warranties.data.model

import com.google.gson.annotations.SerializedName

import com.norletix.go_app.core.domain.model.Id

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor, so any property added there is
 * written to and read from the parcel automatically.
 */
@Parcelize
data class VehicleWarrantyOpportunityAttr(
    @SerializedName("warranty_id")
    override val warrantyId: Int,
    // Not serialized to JSON, but still written to the parcel
    @Transient
    override val warrantyName: String? = null,
    @SerializedName("id")
    override val id: Int? = null,
    @SerializedName("work_order_service_task_line_item_id")
    override val serviceTaskLineItemId: Id? = null,
    @SerializedName("cause")
    override val cause: String? = null,
    @SerializedName("complaint")
    override val complaint: String? = null,
    @SerializedName("correction")
    override val correction: String? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("_destroy")
    val destroy: Boolean = false,
) : VehicleWarrantyOpportunity
