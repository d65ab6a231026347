/*
 * Wraps one string as a pageable item whose key and header parameter both equal it.
 */
package com.norletix.go_app.views.compose.paging

data class PageableListScreenPreviewItem(
    val value: String,
) : PageableHeaderSupport {

    override val pageableKey = value

    override val pageableHeaderParameter: String? = value
}
