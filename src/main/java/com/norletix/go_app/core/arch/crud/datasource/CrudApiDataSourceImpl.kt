package com.norletix.go_app.core.arch.crud.datasource

import com.norletix.go_app.core.arch.crud.api.CrudApi
import retrofit2.Response

/**
 * Wraps [CrudApi] object and exposes access to CRUD operations.
 *
 * @param api underlying object that must implement [CrudApi] interface
 */
open class CrudApiDataSourceImpl<T>(val api: CrudApi<T>) : CrudApiDataSource<T> {
    /**
     * Each call forwards unchanged to api; the class is open so subclasses can override single
     * operations.
     */
    override suspend fun create(item: T): Response<T> = api.create(item)
    override suspend fun delete(id: Int): Response<Unit> = api.delete(id)
    override suspend fun read(id: Int): Response<T> = api.read(id)
    override suspend fun update(id: Int, item: T): Response<T> = api.update(id, item)
}
