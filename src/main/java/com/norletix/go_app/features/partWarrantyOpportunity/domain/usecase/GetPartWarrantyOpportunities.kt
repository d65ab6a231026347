/*
 * Contract for listing warranty opportunities for a part on a vehicle, optionally narrowed to a
 * work order, returning a Result.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase

import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity

interface GetPartWarrantyOpportunities {
    suspend operator fun invoke(
        partId: Int,
        vehicleId: Int,
        workOrderId: Int? = null,
    ): Result<List<PartWarrantyOpportunity>>
}
