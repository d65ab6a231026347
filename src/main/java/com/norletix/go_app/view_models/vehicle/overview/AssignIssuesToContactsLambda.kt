/*
 * Assigns every issue among the selected alerts to the given contacts, saving each issue
 * concurrently, then posts a success toast.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun VehicleOverviewViewModel.assignIssuesToContactsLambda(
    selectedAlerts: List<VehicleAlert>,
    contacts: List<Contact>,
) {
    val issueIds = selectedAlerts
        .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
        .mapNotNull { it.id }
    // Non-issue alerts and null ids are skipped. awaitAll throws on the first failed assignment,
    // so the toast appears only when all succeed, or when there are none.
    issueIds.map {
        viewModelScope.async {
            assignIssueToContacts(it, contacts)
        }
    }.awaitAll()
    _showToast.postValue(
        SingularEvent(
            UiText.StringResource(
                R.string.fragment_vehicle_overview_alerts_batch_assigned_reminders_succeeded,
            ),
        ),
    )
}
