/*
 * Pairs a filter key with its search text, and both start as empty strings.
 */
package com.norletix.go_app.features.equipment.list.presentation

data class FilterSearchState(
    val key: String = "",
    val text: String = ""
)
