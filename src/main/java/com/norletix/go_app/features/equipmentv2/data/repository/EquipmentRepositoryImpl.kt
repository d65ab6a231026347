/*
 * Fetches and updates equipment records through EquipmentApi, turning each EquipmentDto into the
 * domain Equipment with mapTo. The single fetch and the update are cold flows that emit Resource
 * states built from callApi results. The list fetch builds a pager whose page loads call the same
 * query endpoint. Each flow runs its upstream work on the injected dispatcher through flowOn,
 * which defaults to Dispatchers.IO.
 */
package com.norletix.go_app.features.equipmentv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.callApi
import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentApi
import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentDto
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipmentv2.presentation.model.UpdateEquipmentPayload
import com.norletix.go.common.global.utils.paging.createPager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class EquipmentRepositoryImpl @Inject constructor(
    internal val equipmentApi: EquipmentApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EquipmentRepository {

    override suspend fun getEquipment(params: Map<String, String>): Flow<Resource<Equipment>> =
        flow {
            // Collectors see Loading first, then exactly one state chosen from the call result.
            emit(Resource.Loading())
            val result = callApi {
                // Asks for page 1 with a load size of 1, and copies params into a mutable map for
                // the call.
                equipmentApi.query(params.toMutableMap(), 1, 1).map(
                    EquipmentDto::mapTo
                )
            }
            when (result) {
                is Resource.Empty -> emit(Resource.Empty)
                is Resource.Error -> emit(Resource.Error(result.exception))
                is Resource.Loading -> emit(Resource.Loading())
                is Resource.Success -> emit(Resource.Success(result.data.first()))
            }
        }.flowOn(dispatcher)

    override suspend fun getEquipments(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Equipment>> {
        // Each page load passes the pager's page number and the caller's loadSize to query. The
        // resulting PagingData is then mapped item by item from DTO to domain model.
        return createPager<EquipmentDto> { pagerPage ->
            equipmentApi.query(params.toMutableMap(), pagerPage, loadSize)
        }.flow
            .map { paging ->
                paging.map(EquipmentDto::mapTo)
            }.flowOn(dispatcher)
    }

    override suspend fun updateEquipment(equipment: UpdateEquipmentPayload): Flow<Resource<Equipment>> =
        flow {
            emit(
                callApi {
                    // The payload is sent under its own id. The returned DTO is mapped inside
                    // callApi, so the emitted Resource holds a domain Equipment.
                    val result = equipmentApi.update(equipment.id, equipment)
                    result.mapTo()
                }
            )
        }.flowOn(dispatcher)
}
