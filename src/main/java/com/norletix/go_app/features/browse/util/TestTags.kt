/*
 * Builds each browse item's UI test tag, so WORK_ORDERS gives browse.work_orders.
 */
package com.norletix.go_app.features.browse.util

import com.norletix.go_app.features.browse.BrowseKey

object TestTags {
    fun getItemTag(key: BrowseKey) = "browse.$key"
}
