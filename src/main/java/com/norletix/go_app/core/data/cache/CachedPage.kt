/*
 * Holds one page of cached items with its page number and an optional total page count.
 */
package com.norletix.go_app.core.data.cache

data class CachedPage<T>(
    val page: Int,
    val items: List<T>,
    val totalPages: Int? = null
)
