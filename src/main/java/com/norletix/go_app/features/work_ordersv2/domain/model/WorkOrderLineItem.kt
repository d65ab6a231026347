/*
 * Groups sub line items under one named item of a work order.
 */
package com.norletix.go_app.features.work_ordersv2.domain.model

data class WorkOrderLineItem(
  val id: Int,
  val itemName: String,
  val itemId: Int,
  val workOrderSubLineItems: List<WorkOrderSubLineItem>,
)
