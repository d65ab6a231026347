/*
 * Holds one part that may qualify for warranty, tied to the work order and sub-line item where it
 * was installed. Parcelize lets it travel in bundles.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain

import org.threeten.bp.OffsetDateTime
import android.os.Parcelable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import kotlinx.parcelize.Parcelize

/**
 * id is optional and defaults to null.
 */
@Parcelize
data class PartWarrantyOpportunity(
    val partNumber: String,
    val partDescription: String,
    val warrantyCoverage: WarrantyCoverage,
    val warrantyReturn: Boolean,
    val installDateTime: OffsetDateTime,
    val originalWorkOrderNumber: String,
    val originalWorkOrderSubLineItemId: Long,
    val id: Long? = null,
) : Parcelable
