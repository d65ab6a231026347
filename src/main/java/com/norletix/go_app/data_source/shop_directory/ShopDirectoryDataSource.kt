/*
 * Loads the shop directory page by page, each request carrying the fixed query filters and the
 * requested load size. The first load always asks for page 1, and later loads ask for the page key
 * they are given.
 */
package com.norletix.go_app.data_source.shop_directory

import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.api.ShopApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.shop.Shop
import retrofit2.Call

class ShopDirectoryDataSource(
    private val queryMap: Map<String, String>,
    private val api: ShopApi
) : BaseDataSource<Shop>() {
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Shop>> {
        return api.query(
            queryMap,
            page = "1",
            per = params.requestedLoadSize.toString()
        )
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Shop>> {
        return api.query(
            queryMap,
            page = params.key.toString(),
            per = params.requestedLoadSize.toString()
        )
    }
}
