/*
 * A shared read-only view of a warranty opportunity, for implementations that must also be
 * Parcelable.
 */
package com.norletix.go_app.features.warranties.data.model

import android.os.Parcelable

import com.norletix.go_app.core.domain.model.Id

interface VehicleWarrantyOpportunity : Parcelable {
    val warrantyId: Int
    val warrantyName: String?
    val id: Int?
    val serviceTaskLineItemId: Id?
    val cause: String?
    val complaint: String?
    val correction: String?
}
