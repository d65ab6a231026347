/*
 * Builds the paged list of repair-order service entries for an account membership in two steps. It
 * first fetches the vehicles that membership watches, then queries service entries limited to
 * those vehicle ids and sorted by the caller's option. Each emitted page is filtered again on the
 * device.
 */
package com.norletix.go_app.features.repairOrders.usecases

import androidx.paging.PagingData
import androidx.paging.filter
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetRepairOrderListStatusUseCase @Inject constructor(
    private val serviceEntryRepository: ServiceEntryRepository,
    private val vehicleRepository: VehicleRepository
) {

    /**
     * A null result from the repository becomes an empty list, so the next step always gets a
     * list.
     */
    private suspend fun fetchWatchedVehicles(membershipID: Int, cacheOption: CacheOption): List<Vehicle> =
        vehicleRepository.getVehicles(
            mapOf("q[watchings_account_membership_id_in_s]" to membershipID.toString()),
            cacheOption = cacheOption
        ).orEmpty()

    /**
     * Vehicles with a null id are dropped before joining, so ids 4, null and 9 become "4,9". The
     * page filter drops entries with no repair order id and entries finished more than a day ago.
     */
    private fun loadServiceEntries(watchedVehicles: List<Vehicle>, sortOption: String, cacheOption: CacheOption) =
        serviceEntryRepository.getServiceEntriesPaged(
            params = mapOf(
                "q[auto_integrate_repair_order_id_not_null]" to "1",
                "include_ro_details" to "true",
                "q[vehicle_id_in_s]" to watchedVehicles.mapNotNull { it.id }.joinToString(","),
                "q[s]" to sortOption
            ),
            cacheOption = cacheOption
        ).map { pagingData ->
            pagingData.filter { serviceEntry ->
                serviceEntry.autoIntegrateRepairOrderId != null && !serviceEntry.hasBeenCompletedForOverADay()
            }
        }

    suspend operator fun invoke(accountMembership: Int, sortOption: String, cacheOption: CacheOption): Flow<PagingData<ServiceEntry>> {
        // The vehicle fetch must finish first because its ids become part of the entry query.
        val watchedVehicles = fetchWatchedVehicles(accountMembership, cacheOption)

        return loadServiceEntries(
            watchedVehicles,
            sortOption,
            cacheOption
        )
    }
}
