/*
 * Holds a search key and its search text, both empty by default.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

data class FilterSearchState(
    val key: String = "",
    val text: String = ""
)
