/*
 * Refreshes one service entry by passing it to the repository and returning the entry the
 * repository gives back.
 */
package com.norletix.go_app.features.repairOrders.usecases

import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import javax.inject.Inject

class GetRepairOrderStatusUseCase @Inject constructor(
    private val serviceEntryRepository: ServiceEntryRepository
) {

    suspend operator fun invoke(serviceEntry: ServiceEntry): ServiceEntry = serviceEntryRepository.getServiceEntry(serviceEntry)
}
