/*
 * Carries one warranty opportunity for a service task line item as Gson reads it from JSON. It can
 * pass between Android components as a Parcelable behind the VehicleWarrantyOpportunity interface.
 */
package com.norletix.go_app.features.warranties.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go_app.core.domain.model.Id

import kotlinx.parcelize.Parcelize

/**
 * Gson maps each field by its snake_case key except warrantyName, whose backing field is
 * transient, so Gson skips it.
 */
@Parcelize
@StabilityInferred(parameters = 1)
data class VehicleWarrantyOpportunityDto(
    @SerializedName("warranty_id") override val warrantyId: Int,
    @Transient override val warrantyName: String? = null,
    @SerializedName("id") override val id: Int? = null,
    @SerializedName("work_order_service_task_line_item_id") override val serviceTaskLineItemId: Id? = null,
    @SerializedName("cause") override val cause: String? = null,
    @SerializedName("complaint") override val complaint: String? = null,
    @SerializedName("correction") override val correction: String? = null
) : Parcelable, VehicleWarrantyOpportunity
