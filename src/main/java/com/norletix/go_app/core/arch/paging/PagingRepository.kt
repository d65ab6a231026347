/*
 * Contract for repositories that stream paged items as a PagingData flow.
 */
package com.norletix.go_app.core.arch.paging

import androidx.paging.PagingData
import com.norletix.go_app.core.arch.Mappable
import kotlinx.coroutines.flow.Flow

/**
 * D and T must each be Mappable to the other.
 */
interface PagingRepository<D: Mappable<T>, T: Mappable<D>> {

    /**
     * Returns a streaming flow of PagingData<D>
     */
    fun getPages(initialLoadSize: Int = 10,
                 pageSize: Int = 10): Flow<PagingData<D>>
}
