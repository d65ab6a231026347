/*
 * Parcelable key naming a part on a work-order sub line item, by id and number.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.model

import android.os.Parcelable

import com.norletix.go_app.core.domain.model.Id
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpportunityLookup(val subLineItemId: Id, val partId: Int, val partNumber: String) : Parcelable
