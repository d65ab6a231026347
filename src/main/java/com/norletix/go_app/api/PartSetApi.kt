package com.norletix.go_app.api

import com.norletix.go_app.models.part_set.PartSet
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only this interface uses the v3 API. The id goes into the part_location_details path.
 * adjustment_quantity is sent only when it is non-null.
 */
interface PartSetApi {
    /**
     * GET /api/v3/part_location_details/:id/inventory_sets
     * Retrieves the inventory sets associated with the part.
     *
     * @param partLocationId inventory record detail IRD being used to query sets
     * @return [PartSet] the part set available in the provided inventory location
     */
    @GET("/api/v3/part_location_details/{id}/inventory_sets")
    suspend fun getPartSets(
        @Path("id") partLocationId: Int,
        @Query("adjustment_quantity") adjustmentQuantity: Double? = null
    ): List<PartSet>

}
