package com.norletix.go_app.core.arch.crud.datasource

import retrofit2.Response

/**
 * Interface for a data source that wraps underlying [CrudApi] object and exposes access to
 * CRUD operations.
 */
interface CrudApiDataSource<T> {
    /**
     * Same signatures as CrudApi; the repository reaches the API only through this.
     */
    suspend fun create(item: T): Response<T>
    suspend fun delete(id: Int): Response<Unit>
    suspend fun read(id: Int): Response<T>
    suspend fun update(id: Int, item: T): Response<T>
}
