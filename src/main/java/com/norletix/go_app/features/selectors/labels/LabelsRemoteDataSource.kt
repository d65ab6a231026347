/*
 * Remote label source whose paging behaviour comes from PagedApiDataSource through fetch. Its CRUD
 * operations are delegated to CrudApiDataSourceImpl, which wraps the same LabelsApi.
 */
package com.norletix.go_app.features.selectors.labels

import com.norletix.go_app.core.arch.crud.datasource.CrudApiDataSource
import com.norletix.go_app.core.arch.crud.datasource.CrudApiDataSourceImpl
import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class LabelsRemoteDataSource(
    private val params: Map<String, String> = mapOf(),
    private val apiClient: LabelsApi,
) : PagedApiDataSource<LabelDto>(), CrudApiDataSource<LabelDto> by CrudApiDataSourceImpl(apiClient) {

    /**
     * Sends the fixed params with every page. For example, page 2 with a load size of 20 sends
     * page="2" and per="20".
     */
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<LabelDto>> {
        return apiClient.query(params, "$pageNumber", "$loadSize")
    }

}
