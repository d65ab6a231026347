/*
 * Loads and updates equipment through EquipmentApi and returns the results as flows that run on
 * the injected dispatcher. The single-item lookup and the update go through callApi, which turns
 * each call into a Resource state. The list is paged through createPager instead. Each DTO is
 * converted to Equipment with mapTo.
 */
package com.norletix.go_app.features.equipment.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.callApi
import com.norletix.go_app.features.equipment.list.data.remote.EquipmentApi
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipment.list.presentation.model.UpdateEquipmentPayload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class EquipmentRepositoryImpl @Inject constructor(
    private val equipmentApi: EquipmentApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EquipmentRepository {

    override suspend fun getEquipment(
        params: Map<String, String>,
    ): Flow<Resource<Equipment>> = flow {
        // Loading is emitted before the request so collectors can show progress before any result
        // arrives.
        emit(Resource.Loading())
        val response = callApi {
            // The query asks for page 1 with size 1, so only the first match for params is
            // fetched.
            val dto = equipmentApi.query(params, 1, 1)
            dto.map { it.mapTo() }
        }
        when (response) {
            is com.norletix.go_app.core.data.remote.wrapper.Resource.Empty -> {
                emit(Resource.Empty)
            }
            is Resource.Error -> {
                emit(Resource.Error(response.exception))
            }
            is Resource.Loading -> {
                emit(Resource.Loading())
            }
            is Resource.Success -> {
                // Takes the single Equipment out of the list returned by the size-1 query.
                val data = response.data.first()
                emit(Resource.Success(data))
            }
        }
    }.flowOn(dispatcher)

    override suspend fun getEquipments(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Equipment>> {
        val pager = createPager {
            // The pager's page key is converted with toInt() and sent as the API page, with
            // loadSize as the page size.
            it.toInt().let { p ->
                equipmentApi.query(params, p, loadSize)
            }
        }
        // The outer map handles each PagingData emission, and the inner map converts each DTO
        // inside it.
        return pager.flow.map {
            it.map { dto ->
                dto.mapTo()
            }
        }.flowOn(dispatcher)
    }

    override suspend fun updateEquipment(
        equipment: UpdateEquipmentPayload
    ): Flow<Resource<Equipment>> = flow {
        // No Loading state is emitted first, and the callApi result is forwarded unchanged.
        val response = callApi { equipmentApi.update(equipment.id, equipment).mapTo() }
        emit(response)
    }.flowOn(dispatcher)
}
