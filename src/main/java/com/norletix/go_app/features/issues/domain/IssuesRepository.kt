/*
 * Provides issue paging and CRUD by delegating both interfaces to implementations built on one
 * shared remote data source, and adds five status actions on top. The data source defaults to one
 * built from the given API and query parameters, so those parameters reach it only when no data
 * source is passed in. Each action calls the data source and turns any thrown error into
 * CrudResult.Error instead of letting it propagate.
 */
package com.norletix.go_app.features.issues.domain

import com.norletix.go_app.core.arch.crud.CrudResult
import com.norletix.go_app.core.arch.crud.repository.CrudRepository
import com.norletix.go_app.core.arch.crud.repository.CrudRepositoryImpl
import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.features.issues.data.IssuesRemoteDataSource

/**
 * The dataSource default reads issuesApi and parameters, so both must stay declared before it.
 */
class IssuesRepository(
  val parameters: IssueQueryParameters = IssueQueryParameters(),
  private val issuesApi: IssuesApi,
  val dataSource: IssuesRemoteDataSource = IssuesRemoteDataSource(
    issuesApi,
    parameters,
  ),
) : PagingRepository<Issue, IssueDto> by PagingRepositoryImpl(dataSource),
  CrudRepository<Issue, IssueDto> by CrudRepositoryImpl(dataSource) {

  suspend fun close(id: Int, number: Int, note: String?): CrudResult<Unit> {
    // Success carries no value; the caller learns only whether the call threw.
    return try {
      dataSource.close(id, number, note)

      CrudResult.Success()
    } catch (t: Throwable) {
      CrudResult.Error(t)
    }
  }

  suspend fun reopen(id: Int): CrudResult<Unit> {
    return try {
      dataSource.reopen(id)

      CrudResult.Success()
    } catch (t: Throwable) {
      CrudResult.Error(t)
    }
  }

  suspend fun resolve(id: Int, number: Int, note: String?): CrudResult<Unit> {
    return try {
      dataSource.resolve(id, number, note)

      CrudResult.Success()
    } catch (t: Throwable) {
      CrudResult.Error(t)
    }
  }

  suspend fun unwatch(id: Int): CrudResult<Unit> {
    return try {
      dataSource.unwatch(id)

      CrudResult.Success()
    } catch (t: Throwable) {
      CrudResult.Error(t)
    }
  }

  suspend fun watch(id: Int): CrudResult<Unit> {
    return try {
      dataSource.watch(id)

      CrudResult.Success()
    } catch (t: Throwable) {
      CrudResult.Error(t)
    }
  }
}
