/*
 * Fetches one equipment record by passing the caller's parameter map unchanged to the repository;
 * nothing is checked or mapped here, so any validation of the map falls to the repository.
 */
package com.norletix.go_app.features.equipmentv2.domain.use_case

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository
import kotlinx.coroutines.flow.Flow

class GetEquipment(
    private val repository: EquipmentRepository
) {

    suspend operator fun invoke(
        params: Map<String, String>
    ): Flow<Resource<Equipment>> {
        return repository.getEquipment(params)
    }

}
