/*
 * Streams equipment statuses page by page: the pager from createPager asks EquipmentStatusApi for
 * each page, each loaded DTO becomes an EquipmentStatus, and that work runs on the injected
 * dispatcher.
 */
package com.norletix.go_app.features.equipment.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.equipment.list.data.remote.EquipmentStatusApi
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentStatus
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentStatusRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Dispatchers.IO is used only when the class is built without a dispatcher argument; injection
 * passes the IoDispatcher-qualified one.
 */
class EquipmentStatusRepositoryImpl @Inject constructor(
    private val equipmentStatusApi: EquipmentStatusApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EquipmentStatusRepository {

    /**
     * Every page request reuses the same params and loadSize; flowOn moves the upstream loading
     * and mapping onto the dispatcher, while collectors keep their own context.
     */
    override suspend fun getEquipmentStatus(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<EquipmentStatus>> {
        // The pager supplies the page to load; the outer page argument is not used.
        return createPager { pageNumber ->
            equipmentStatusApi.query(params, pageNumber, loadSize)
        }.flow.map { it.map { dto -> dto.mapTo() } }
            .flowOn(dispatcher)
    }
}
