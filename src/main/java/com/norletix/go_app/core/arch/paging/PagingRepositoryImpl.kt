package com.norletix.go_app.core.arch.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.paging.PagedApiDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Loads T from dataSource and exposes it as D.
 */
open class PagingRepositoryImpl<D: Mappable<T>, T: Mappable<D>>(
    val dataSource: PagedApiDataSource<T>) : PagingRepository<D, T> {

    /**
     * The defaults of 10 come from the interface declaration.
     */
    override fun getPages(
        initialLoadSize: Int,
        pageSize: Int
    ): Flow<PagingData<D>> {

        // initialLoadSize sets the first request size and pageSize every later one, so the
        // defaults give 10 records per load.
        val pager = Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
            // Pager needs a new PagingSource after every invalidation, so each call wraps the
            // shared dataSource in a fresh one.
            pagingSourceFactory = {
                object : PagedApiDataSource<T>() {
                    override suspend fun fetch(pageNumber: Int, loadSize: Int) = dataSource.fetch(pageNumber, loadSize)
                }
            },
        )

        // Map every loaded record from T to D.
        return pager.flow.map { pagingData -> pagingData.map { it.mapTo() } }
    }
}
