package com.norletix.go_app.features.parts.list.data.model

import O8.c

/**
 * Both flags default to null, which stays distinct from false.
 */
data class PartLocationMetaDataDto(
    @c("has_work_orders")
    val hasWorkOrders: Boolean? = null,
    @c("has_active_work_orders")
    val hasActiveWorkOrders: Boolean? = null,
)
