/*
 * Carries sub line item ids to link, or to unlink when flagged.
 */
package com.norletix.go_app.api.request

data class LinkSubLineItemsRequest(
    val workOrderSubLineItemIds: List<Int>,
    val unlink: Boolean = false,
)
