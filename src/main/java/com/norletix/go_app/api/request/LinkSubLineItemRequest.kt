/*
 * Request body naming the line item to link; it may be null.
 */
package com.norletix.go_app.api.request

data class LinkSubLineItemRequest(
    val workOrderLineItemId: Int?
)
