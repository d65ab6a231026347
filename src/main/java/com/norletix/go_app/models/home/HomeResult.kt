/*
 * Bundles vehicles, inspection schedules, watched issues, an optional in-progress work order and
 * pending service entries into one result, where vehicles and pending entries may be null but
 * schedules and issues may not.
 */
package com.norletix.go_app.models.home

import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.models.inspection_schedule.InspectionSchedule
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder

data class HomeResult(
  val vehicles: List<Vehicle>?,
  val inspectionSchedules: List<InspectionSchedule>,
  val watchedIssues: List<IssueDto>,
  val inProgressWorkOrder: WorkOrder?,
  val pendingServiceEntries: List<PendingServiceEntry>?,
)
