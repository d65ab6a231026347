/*
 * Holds an uploaded file's container, URL, filename, key, type and size.
 */
package com.norletix.go_app.models

data class FilestackFileUpload(
    val container: String,
    val url: String,
    val filename: String,
    val key: String,
    val type: String,
    val size: Long
)
