/*
 * Declares a suspend call returning a Flow of paged Group data for query params, page and load
 * size.
 */
package com.norletix.go_app.core.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.Group
import kotlinx.coroutines.flow.Flow

interface GroupsRepository {

    suspend fun getGroups(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Group>>
}
