/*
 * One search hit, with an optional title and description and the matched record left untyped.
 */
package com.norletix.go_app.models.search_result

data class SearchRecord(
    val title: String?,
    val description: String?,
    val record: Any?
)
