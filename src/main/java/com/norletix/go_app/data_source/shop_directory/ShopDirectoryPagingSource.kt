/*
 * Loads pages of shops from the maintenance provider API using a fixed query map and feature list.
 * fetch turns the page number and size into strings for the request, and getRefreshKey picks the
 * page to reload around the user's current position.
 */
package com.norletix.go_app.data_source.shop_directory

import androidx.paging.PagingState

import com.norletix.go_app.api.MaintenanceProviderApi
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class ShopDirectoryPagingSource(
    private val queryMap: Map<String, String>,
    private val shopFeatures: List<String> = emptyList(),
    private val api: MaintenanceProviderApi
) : PagedApiDataSource<Shop>() {

    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Shop>> = api.queryWithResp(
        queryMap,
        shopFeatures,
        page = "$pageNumber",
        per = "$loadSize"
    )

    override fun getRefreshKey(state: PagingState<Int, Shop>): Int? {
        // With no anchor position there is no page to centre a reload on, so no key is given.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // A page whose prevKey is 2 is page 3, so 3 is returned. On the first page prevKey is
        // null, so the nextKey step below handles it: a nextKey of 2 yields 1.
        anchorPage?.prevKey?.let { return it.plus(1) }
        val page = state.closestPageToPosition(anchorPosition)
        page?.nextKey?.let { return it.minus(1) }
        return null
    }
}
