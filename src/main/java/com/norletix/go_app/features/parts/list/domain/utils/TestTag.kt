/*
 * Holds a constant tag string naming the parts search icon, so it can be found by tag.
 */
package com.norletix.go_app.features.parts.list.domain.utils

object TestTag {
    const val SEARCH_ICON = "parts_search_icon"
}
