package heapjs

/**
 * The cookie settings heap.js reports from a web page: the cookie domain and path, and whether the
 * cookie is secure. Equal settings stand for the same cookie.
 */
data class HeapJsSettings(
    val domain: String,
    val path: String,
    val secure: Boolean,
)
