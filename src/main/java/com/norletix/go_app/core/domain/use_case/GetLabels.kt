/*
 * Lets callers invoke label fetching like a function and passes params, page and load size
 * unchanged to LabelsRepository, returning its paging Flow.
 */
package com.norletix.go_app.core.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.core.domain.repository.LabelsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/***
 * Use Case to encapsulate business logic for fetching Labels
 */
class GetLabels @Inject constructor(private val repository: LabelsRepository) {

    /**
     * If only params are given, the request is for page 1 with a load size of 10.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = "1".toInt(),
        loadSize: Int = 10
    ): Flow<PagingData<Label>> {
        return repository.getLabels(params, page, loadSize)
    }
}
