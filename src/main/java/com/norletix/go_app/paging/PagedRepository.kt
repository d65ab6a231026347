/*
 * Builds a Pager around the subclass's data source and returns its PagingData flow, using the
 * given page size and initial load size.
 */
package com.norletix.go_app.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

abstract class PagedRepository<T : Any> {
    abstract val remoteDataSource: PagedApiDataSource<T>

    fun fetch(initialLoadSize: Int = 10, pageSize: Int = 10): Flow<PagingData<T>> {
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
            pagingSourceFactory = { remoteDataSource },
        ).flow
    }
}
