/*
 * Injected wrapper that forwards part-set lookups for a part location straight to the API, adding
 * no logic.
 */
package com.norletix.go_app.repositories.part_set

import com.norletix.go_app.api.PartSetApi
import com.norletix.go_app.models.part_set.PartSet
import javax.inject.Inject

class PartSetRepository @Inject constructor(
    val api: PartSetApi
) {

    /**
     * A null adjustment quantity is passed through unchanged.
     */
    suspend fun getPartSets(
        partLocationId: Int,
        adjustmentQuantity: Double? = null
    ): List<PartSet> = api.getPartSets(partLocationId, adjustmentQuantity)
}
