/*
 * Bundles a field key with an event string and an optional data string.
 */
package com.norletix.go_app.views.compose.form

data class DataFieldsClickPayload(
    val key: String,
    val event: String,
    val data: String?,
)
