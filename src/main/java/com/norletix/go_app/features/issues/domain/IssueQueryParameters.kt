/*
 * Bundles optional issue query inputs, all defaulting to null or an empty map, with filter
 * selections keyed by filter and then by a string key.
 */
package com.norletix.go_app.features.issues.domain

import com.norletix.go_app.features.issues.view.list.IssueFilters
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class IssueQueryParameters(
  val userContactId: Int? = null,
  val userAccountMembershipId: Int? = null,
  val assetId: Int? = null,
  val assetType: String? = null,
  val searchText: String? = null,
  val filters: Map<IssueFilters, Map<String, SelectorSheetOption>> = emptyMap(),
)
