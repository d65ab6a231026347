/*
 * Looks up one vehicle's purchase detail through a filtered API query.
 */
package com.norletix.go_app.repositories.purchase_detail

import com.norletix.go_app.api.PurchaseDetailApi
import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import javax.inject.Inject

class PurchaseDetailRepository @Inject constructor(private val api: PurchaseDetailApi) {
    /**
     * Returns the first match of the vehicle-id filter; an empty result makes first() throw
     * NoSuchElementException.
     */
    suspend fun getPurchaseDetail(vehicleId: Int?): PurchaseDetail =
        api.query(mapOf("q[vehicle_id_eq]" to vehicleId.toString())).first()
}
