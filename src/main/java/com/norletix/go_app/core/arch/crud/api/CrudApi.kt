package com.norletix.go_app.core.arch.crud.api

import retrofit2.Response

/**
 * Interface for performing generic REST API CRUD operations.
 */
interface CrudApi<T> {
    /**
     * HTTP error statuses arrive in the Response; network failures are thrown.
     */
    suspend fun create(item: T): Response<T>
    suspend fun delete(id: Int): Response<Unit>
    suspend fun read(id: Int): Response<T>
    suspend fun update(id: Int, item: T): Response<T>
}
