/*
 * Builds a browse item's UI test tag by prefixing its key's string form with "browse.".
 */
package com.norletix.go_app.features.browse

object TestTags {
    fun getItemTag(key: BrowseContract.Key) = "browse.$key"
}
