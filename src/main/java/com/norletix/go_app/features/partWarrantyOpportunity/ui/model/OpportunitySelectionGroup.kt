/*
 * Parcelable set of warranty opportunities offered for one part on a sub line item, each wrapped
 * in Selectable so selection state travels with it.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.model

import android.os.Parcelable

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpportunitySelectionGroup(
    val subLineItemId: Id,
    val partId: Int,
    val partNumber: String,
    val opportunities: List<Selectable<PartWarrantyOpportunity>>,
) : Parcelable
