/*
 * Declares a suspend call returning a Flow of paged Label data for query params, page and load
 * size.
 */
package com.norletix.go_app.core.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.Label
import kotlinx.coroutines.flow.Flow

interface LabelsRepository {

    suspend fun getLabels(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Label>>
}
