/*
 * Holds a constant tag string for the parts search icon.
 */
package com.norletix.go_app.features.partsv2.domain.utils

object TestTag {
    const val SEARCH_ICON = "parts_search_icon"
}
