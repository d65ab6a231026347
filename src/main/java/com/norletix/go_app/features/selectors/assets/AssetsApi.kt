/*
 * Thin wrapper that flattens QueryParameters into a query map before calling the Retrofit endpoint
 * with the page and page size.
 */
package com.norletix.go_app.features.selectors.assets

import javax.inject.Inject

class AssetsApi @Inject constructor(
    private val api: RetrofitAssetsApi
) {
    suspend fun get(
        queryParameters: AssetsRepository.QueryParameters = AssetsRepository.QueryParameters(),
        page: String,
        per: String
    ) = api.query(
        queryParameters.toQueryMap(),
        page,
        per
    )
}
