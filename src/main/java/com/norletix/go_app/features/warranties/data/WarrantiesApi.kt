/*
 * Turns WarrantyQueryParameters into a call on RetrofitWarrantyApi.get, resolving the sort filter
 * to a sort string and passing page, page size and search text through.
 */
package com.norletix.go_app.features.warranties.data

import com.norletix.go_app.features.warranties.domain.WarrantyQueryParameters
import com.norletix.go_app.features.warranties.view.list.WarrantyFilters
import com.norletix.go_app.features.warranties.view.list.WarrantySort
import com.norletix.go_app.models.warranty.WarrantyDTO

import retrofit2.Response
import javax.inject.Inject

private const val DefaultIssueSort = "name_alpha_or_numeric desc"

class WarrantiesApi @Inject constructor(
    val api: RetrofitWarrantyApi,
) {
    suspend fun get(params: WarrantyQueryParameters, page: String, per: String): Response<List<WarrantyDTO>> {
        var sortString: String = DefaultIssueSort

        // Only a Sort filter with exactly one selection can change the order: ASSET_ASC gives
        // "name_alpha_or_numeric asc", while any other single selection, no selection, or several
        // selections keep the descending default.
        params.filters.forEach { (field, value) ->
            if (field == WarrantyFilters.Sort) {
                if (WarrantyFilters.countSelections(value) == 1) {
                    WarrantyFilters.getSingleSelectedOption(value)?.let { selection ->
                        sortString = when (selection.key) {
                            WarrantySort.ASSET_ASC.toString() -> {
                                "name_alpha_or_numeric asc"
                            }

                            else -> {
                                DefaultIssueSort
                            }
                        }
                    }
                }
            }
        }

        // No extra query map is sent, and a null search text becomes an empty string.
        return api.get(
            id = params.assetId,
            params = emptyMap(),
            page = page,
            per = per,
            sort = sortString,
            search = params.searchText ?: "",
        )
    }
}
