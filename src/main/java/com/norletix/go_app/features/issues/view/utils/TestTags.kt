/*
 * Builds test-tag strings for the issue list and detail screens by prefixing each name with a
 * private per-screen constant, so a tag reads like "issue_list_view.fab".
 */
package com.norletix.go_app.features.issues.view.utils

object TestTags {

  private const val ListScreen = "issue_list_view"

  const val Fab = "$ListScreen.fab"
  const val SearchField = "$ListScreen.search_bar"
  const val SearchButton = "$ListScreen.search_button"
  const val ListNavBack = "$ListScreen.navback"

  private const val DetailsScreen = "issue_detail_view"

  const val DetailsNavBack = "$DetailsScreen.back_button"
  const val DetailsEdit = "$DetailsScreen.edit_button"
  const val DetailItem = "$DetailsScreen.detail_item"
  const val DetailsStatus = "$DetailsScreen.status"
  const val DetailsPriority = "$DetailsScreen.priority"
}
