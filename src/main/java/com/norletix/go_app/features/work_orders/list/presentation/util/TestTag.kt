/*
 * Supplies tag strings for UI tests to find the search icon and individual swipe items.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

object TestTag {
    const val SWIPE_ITEM = "swipe_item_"

    /**
     * Prefixes the given text, so "42" yields "swipe_item_42".
     */
    fun getSwipeItemTag(text: String): String {
        return "$SWIPE_ITEM$text"
    }

    const val SEARCH_ICON = "work_order_list_search_icon"
}
