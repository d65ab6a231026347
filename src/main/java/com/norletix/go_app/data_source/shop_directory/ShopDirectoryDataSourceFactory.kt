/*
 * Builds a new shop directory data source on each dataSource() call, passing along the same query
 * filters and shop API held by this factory.
 */
package com.norletix.go_app.data_source.shop_directory

import com.norletix.go_app.api.ShopApi
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.shop.Shop

class ShopDirectoryDataSourceFactory(
    private val queryMap: Map<String, String>,
    private val maintenanceProviderApi: ShopApi,
) : BaseDataSourceFactory<Shop>() {
    override fun dataSource(): ShopDirectoryDataSource {
        return ShopDirectoryDataSource(queryMap, maintenanceProviderApi)
    }
}
