/*
 * Holds the tags that UI tests use to find list screen elements.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

object TestTag {
    const val SEARCH_ICON = "work_order_list_search_icon"
}
