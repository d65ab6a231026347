package com.norletix.go_app.views.compose.paging

/**
 * Supplies a pageable's identifying key and its header parameter.
 */
interface PageableHeaderSupport {

    /**
     * The key used to identify this pageable
     *
     * @return Any
     */
    val pageableKey: Any?

    /**
     * The parameter used for the pageable's header
     *
     * @return String
     */
    val pageableHeaderParameter: String?
}
