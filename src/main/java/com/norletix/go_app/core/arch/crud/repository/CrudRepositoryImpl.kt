package com.norletix.go_app.core.arch.crud.repository

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.core.arch.crud.CrudResult
import com.norletix.go_app.core.arch.crud.datasource.CrudApiDataSource
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implements the CRUD operations by invoking the provided data source and based on the reponse of
 * those operations returns a [CrudResult] which denotes either a success or error from those
 * operations without propagating any non-standard error types (e.g. HttpException, IOException);
 * only a cancellation of the calling coroutine is rethrown.
 *
 * [D]: denotes the domain data type to be managed via the repository.
 * [T]: denotes the data type that can be mapped to the type [D].
 */
open class CrudRepositoryImpl<D : Mappable<T>, T : Mappable<D>>(val dataSource: CrudApiDataSource<T>) : CrudRepository<D, T> {
    override suspend fun create(item: D): CrudResult<D> {
        return try {
            // The domain item is mapped to the API type before sending.
            val response = dataSource.create(item.mapTo())
            // A successful response with no body yields Success with null data.
            if (response.isSuccessful) CrudResult.Success(response.body()?.mapTo())
            else CrudResult.Error(errorBody = response.errorBody())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Any thrown error, such as a network failure, becomes an Error result instead of
            // propagating.
            CrudResult.Error(error = e)
        }
    }

    override suspend fun delete(id: Int): CrudResult<D> {
        return try {
            val response = dataSource.delete(id)
            // Success carries no data since the response body is Unit.
            if (response.isSuccessful) CrudResult.Success()
            else CrudResult.Error(errorBody = response.errorBody())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            CrudResult.Error(error = e)
        }
    }

    override suspend fun read(id: Int): CrudResult<D> {
        return try {
            val response = dataSource.read(id)
            if (response.isSuccessful) CrudResult.Success(response.body()?.mapTo())
            else CrudResult.Error(errorBody = response.errorBody())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            CrudResult.Error(error = e)
        }
    }

    override suspend fun update(id: Int, item: D): CrudResult<D> {
        return try {
            val response = dataSource.update(id, item.mapTo())
            // Success carries no data; the response body is not mapped back.
            if (response.isSuccessful) CrudResult.Success()
            else CrudResult.Error(errorBody = response.errorBody())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            CrudResult.Error(error = e)
        }
    }
}
