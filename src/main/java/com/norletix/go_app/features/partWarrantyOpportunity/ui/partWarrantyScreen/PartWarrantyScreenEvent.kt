/*
 * Declares the closed set of events the part warranty screen can receive: loading opportunities
 * for the parts of one vehicle, or selecting one opportunity for a part.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunityLookup
import com.norletix.go_app.models.work_order.WorkOrder

sealed class PartWarrantyScreenEvent {

    /**
     * workOrder defaults to null, so a load can be requested without a work order.
     */
    data class LoadOpportunities(
        val parts: List<OpportunityLookup>,
        val vehicleId: Int,
        val workOrder: WorkOrder? = null
    ) : PartWarrantyScreenEvent()

    sealed class Select : PartWarrantyScreenEvent() {
        data class Opportunity(
            val selectableOpportunity: Selectable<PartWarrantyOpportunity>,
            val partId: Int
        ) : Select()
    }
}
