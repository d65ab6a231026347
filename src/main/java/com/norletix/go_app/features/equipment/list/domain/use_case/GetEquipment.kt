/*
 * Forwards a single-equipment lookup to EquipmentRepository unchanged. The params map is passed
 * through as given, with no checks, and the repository's flow is returned directly.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository
import javax.inject.Inject

class GetEquipment @Inject constructor(private val repository: EquipmentRepository) {
    suspend operator fun invoke(
        params: Map<String, String>,
    ): Flow<Resource<Equipment>> {
        return repository.getEquipment(params)
    }
}
