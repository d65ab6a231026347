/*
 * Builds swipe item test tags by appending text to the shared prefix.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

object TestTags {
    fun getTag(text: String): String =
        "swipe_item_$text"

    const val SWIPE_ITEM = "swipe_item_"
}
