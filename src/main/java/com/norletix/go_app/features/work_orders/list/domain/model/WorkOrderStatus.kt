package com.norletix.go_app.features.work_orders.list.domain.model

/*
* Model class for Work Orders Statuses
* */

data class WorkOrderStatus(
    val id: Int,
    val name: String,
    val description: String,
    val workOrderCount: Int,
    val color: String
)
