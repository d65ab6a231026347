/*
 * Holds the query for listing warranties. Only assetId is required; the other fields default to
 * null, and filters defaults to an empty map keyed by filter type, then by string.
 */
package com.norletix.go_app.features.warranties.domain

import com.norletix.go_app.features.warranties.view.list.WarrantyFilters
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class WarrantyQueryParameters(
    val assetId: Int,
    val userContactId: Int? = null,
    val userAccountMembershipId: Int? = null,
    val assetType: String? = null,
    val searchText: String? = null,
    val filters: Map<WarrantyFilters, Map<String, SelectorSheetOption>> = emptyMap(),
)
