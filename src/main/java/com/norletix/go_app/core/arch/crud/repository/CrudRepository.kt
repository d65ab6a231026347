package com.norletix.go_app.core.arch.crud.repository

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.core.arch.crud.CrudResult

/**
 * Declares the contract for implementing a repository that handles Create, Read, Update, and
 * Delete (CRUD) operations on an [Mappable] data type.
 *
 * [D]: denotes the domain data type to be managed via the repository.
 * [T]: denotes the data type that can be mapped to the type [D].
 */
interface CrudRepository<D : Mappable<T>, T : Mappable<D>> {
    /**
     * D and T each map to the other, so an implementation can convert requests to T and responses
     * back to D.
     */
    suspend fun create(item: D): CrudResult<D>
    suspend fun delete(id: Int): CrudResult<D>
    suspend fun read(id: Int): CrudResult<D>
    suspend fun update(id: Int, item: D): CrudResult<D>
}
