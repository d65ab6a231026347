/*
 * Plain value holding one work order status, its display color and its work order count.
 */
package com.norletix.go_app.features.work_ordersv2.domain.model

data class WorkOrderStatus(
    val id: Int,
    val name: String,
    val description: String,
    val workOrderCount: Int,
    val color: String,
)
