/*
 * Adapts IssuesApi for paging and CRUD. fetch requests each page with the stored query parameters,
 * turning the page number and load size into strings. CRUD calls are delegated to
 * CrudApiDataSourceImpl, and the state and watch actions go straight to the client.
 */
package com.norletix.go_app.features.issues.data

import com.norletix.go_app.core.arch.crud.datasource.CrudApiDataSource
import com.norletix.go_app.core.arch.crud.datasource.CrudApiDataSourceImpl
import com.norletix.go_app.features.issues.domain.IssueQueryParameters
import com.norletix.go_app.paging.PagedApiDataSource

class IssuesRemoteDataSource(
    private val apiClient: IssuesApi,
    private var params: IssueQueryParameters
) : PagedApiDataSource<IssueDto>(), CrudApiDataSource<IssueDto> by CrudApiDataSourceImpl(apiClient) {

    override suspend fun fetch(pageNumber: Int, loadSize: Int) = apiClient.get(params, pageNumber.toString(), loadSize.toString())

    suspend fun close(id: Int, number: Int, note: String?) = apiClient.close(id, number, note)

    suspend fun reopen(id: Int) = apiClient.reopen(id)

    suspend fun resolve(id: Int, number: Int, note: String?) = apiClient.resolve(id, number, note)

    suspend fun watch(id: Int) = apiClient.watch(id)

    suspend fun unwatch(id: Int) = apiClient.unwatch(id)
}
