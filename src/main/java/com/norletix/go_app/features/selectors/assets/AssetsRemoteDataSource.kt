/*
 * Paging source for assets. It forwards a fixed set of query parameters plus each page request to
 * AssetsApi.
 */
package com.norletix.go_app.features.selectors.assets

import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class AssetsRemoteDataSource(
    private val queryParameters: AssetsRepository.QueryParameters = AssetsRepository.QueryParameters(),
    private val apiClient: AssetsApi
) : PagedApiDataSource<AssetDto>() {

    /**
     * Page number and load size are sent as strings. For example, page 3 with a load size of 20 is
     * sent as page="3", per="20".
     */
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<AssetDto>> {
        return apiClient.get(
            queryParameters = queryParameters,
            page = pageNumber.toString(),
            per = loadSize.toString()
        )
    }
}
