/*
 * Builds a new service entry or work order already linked to one issue and hands it to the screen
 * as a navigation event. Each public method starts a cold flow that fetches the issue by id, reads
 * the tax settings from the session (and, for work orders, the user), attaches the issue and then
 * emits the event through the delegated event emitter. If any step throws, the failure is logged
 * and no event is sent.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.issue.IssueRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import javax.inject.Inject

class IssuesNavModel @Inject constructor(
    private val issueRepository: IssueRepository,
    private val sessionService: SessionService,
) : ViewModel(), EventFlowEmitter<IssuesNavEvent> by EventFlowViewModel() {

    fun prepareToAddServiceEntry(id: Int, vehicle: Vehicle) {
        // launchIn starts a separate coroutine on each call, so repeated calls can each emit an
        // event, and the work is cancelled when viewModelScope is cleared.
        flow<Unit> {
            val issue = issueRepository.getIssue(id)
            val taxSettings = sessionService.getAccount().taxSettings
            val serviceEntry = ServiceEntry(taxSettings = taxSettings, vehicle = vehicle)
            serviceEntry.issues = listOf(issue)
            sendEvent(IssuesNavEvent.ShowAddServiceEntry(serviceEntry))
        }.catch {
            Timber.w(it, "Failed to prepare to add service entry")
        }.launchIn(viewModelScope)
    }

    fun prepareToAddWorkOrder(id: Int) {
        flow<Unit> {
            val issue = issueRepository.getIssue(id)
            val user = sessionService.getUser()
            val taxSettings = sessionService.getAccount().taxSettings
            val workOrder = WorkOrder(taxSettings, user)
            workOrder.issues = listOf(issue)
            sendEvent(IssuesNavEvent.ShowAddWorkOrder(workOrder))
        }.catch {
            Timber.w(it, "Failed to prepare to add work order")
        }.launchIn(viewModelScope)
    }
}
