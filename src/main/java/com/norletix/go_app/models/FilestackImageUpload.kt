/*
 * Immutable record of an upload's container, URL, filename, key, type and size.
 */
package com.norletix.go_app.models

data class FilestackImageUpload(
    val container: String
    , val url: String
    , val filename: String
    , val key: String
    , val type: String
    , val size: Long)
