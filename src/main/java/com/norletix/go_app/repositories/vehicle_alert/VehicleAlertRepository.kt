/*
 * Combines a vehicle's alerts from the alert API with its open, not-overdue issues into one list,
 * turning each issue into an alert entry.
 */
package com.norletix.go_app.repositories.vehicle_alert

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.api.VehicleAlertApi
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import javax.inject.Inject

class VehicleAlertRepository @Inject constructor(private val api: VehicleAlertApi, private val issueApi: IssueApi) {
    suspend fun getVehicleAlerts(vehicleId: Int?): List<VehicleAlert> {
        // A null vehicleId fails this cast before any request is sent.
        val vehicleAlerts = api.query(vehicleId as Int)
        val openIssues = issueApi.queryNotOverdue(
            Issue.State.OPEN.key,
            vehicleId.toString(),
            notOverdue = true
        )

        // Issue entries follow the API alerts, so two alerts and three issues give five entries,
        // with the issues last.
        return vehicleAlerts + openIssues.map { issue ->
            VehicleAlert(
                alertType = VehicleAlert.AlertType.ISSUE.key,
                dueType = VehicleAlert.DueType.OPEN.key,
                id = issue.id,
                name = issue.name,
                vehicleId = issue.assetId
            )
        }
    }
}
