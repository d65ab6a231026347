/*
 * Labor time record: contact, start and end time strings, destroy flag.
 */
package com.norletix.go_app.features.work_orders.list.domain.model

data class WorkOrderLaborTimeEntry(
    val id: Int,
    val contactId: Int,
    val startedAt: String,
    val endedAt: String,
    val destroy: Boolean
)
