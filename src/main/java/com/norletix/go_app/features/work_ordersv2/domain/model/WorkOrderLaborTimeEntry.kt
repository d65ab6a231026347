/*
 * Holds one labor time span logged by a contact, with a destroy flag.
 */
package com.norletix.go_app.features.work_ordersv2.domain.model

data class WorkOrderLaborTimeEntry(
  val id: Int,
  val contactId: Int,
  val startedAt: String,
  val endedAt: String,
  val destroy: Boolean,
)
