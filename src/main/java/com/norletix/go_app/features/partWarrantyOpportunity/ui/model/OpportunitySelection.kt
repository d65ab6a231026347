/*
 * Parcelable record of one warranty opportunity chosen for a part; its sub line item id is a plain
 * Int.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.model

import android.os.Parcelable

import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpportunitySelection(val subLineItemId: Int, val partId: Int, val opportunity: PartWarrantyOpportunity) : Parcelable
