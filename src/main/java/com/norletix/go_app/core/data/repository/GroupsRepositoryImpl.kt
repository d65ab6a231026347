/*
 * Exposes paged groups from the remote groups API as a flow of paging data mapped to the domain
 * Group model. Upstream work runs on the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.norletix.go_app.core.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.data.mapper.toDomain
import com.norletix.go_app.core.data.remote.GroupsApi
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.core.domain.repository.GroupsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GroupsRepositoryImpl @Inject constructor(
    private val groupApi: GroupsApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GroupsRepository {

    /**
     * The pager lambda's page number is passed, with the filter params and loadSize, to
     * groupApi.query; flowOn moves the loading and mapping above it onto the dispatcher.
     */
    override suspend fun getGroups(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Group>> =
        createPager { page -> groupApi.query(params, page, loadSize) }
            .flow
            .map { pagingData ->
                pagingData.map { it.toDomain() }
            }.flowOn(dispatcher)
}
