/*
 * Supplies pages to the paging base class by fetching one page of warranties at a time through
 * WarrantiesApi, using the query parameters given at construction.
 */
package com.norletix.go_app.features.warranties.data

import com.norletix.go_app.features.warranties.domain.WarrantyQueryParameters
import com.norletix.go_app.models.warranty.WarrantyDTO
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class WarrantyRemoteDataSource(
    private val apiClient: WarrantiesApi,
    private var params: WarrantyQueryParameters,
) : PagedApiDataSource<WarrantyDTO>() {

    /**
     * Page number and load size are passed as strings to match the API's query parameter types.
     */
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<WarrantyDTO>> {
        return apiClient.get(params, pageNumber.toString(), loadSize.toString())
    }
}
