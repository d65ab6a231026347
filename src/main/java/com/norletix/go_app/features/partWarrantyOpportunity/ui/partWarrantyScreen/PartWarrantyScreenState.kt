/*
 * Two screen states that carry the same list of part opportunity groups; only Select accepts
 * selection events.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup

sealed class PartWarrantyScreenState {
    data class Show(val groups: List<OpportunitySelectionGroup>) : PartWarrantyScreenState()
    data class Select(val groups: List<OpportunitySelectionGroup>) : PartWarrantyScreenState()
}
