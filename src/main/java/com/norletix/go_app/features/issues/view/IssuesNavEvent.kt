/*
 * Lists every navigation event the issues feature can emit; singleton cases carry no data, and
 * data-class cases carry the payload their destination needs.
 */
package com.norletix.go_app.features.issues.view

import com.norletix.go_app.features.attachments.LocalDocumentsNavParams
import com.norletix.go_app.features.attachments.LocalPhotosNavParams
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder

/**
 * Being sealed, all subtypes are declared here, so a `when` over this type can be exhaustive
 * without an else branch.
 */
sealed class IssuesNavEvent {
    object ShowIssueCreatedSprigEvent: IssuesNavEvent()
    object ShowResolveWithNoteSprigEvent: IssuesNavEvent()
    data class ShowWorkOrder(val workOrder: LinkedWorkOrderUiState): IssuesNavEvent()
    data class ShowAddWorkOrder(val workOrder: WorkOrder): IssuesNavEvent()
    /**
     * Holds only an Int id, whereas ShowAddWorkOrder holds a full WorkOrder.
     */
    data class RequestAddWorkOrder(val id: Int): IssuesNavEvent()
    data class ShowAddServiceEntry(val serviceEntry: ServiceEntry): IssuesNavEvent()
    /**
     * Pairs the id with a Vehicle.
     */
    data class RequestAddServiceEntry(val id: Int, val vehicle: Vehicle): IssuesNavEvent()
    data class ShowResolution(val resolution: ResolutionClosureUiState): IssuesNavEvent()
    data class ShowHideBottomNav(val show: Boolean): IssuesNavEvent()
    /**
     * Local variants take prepared nav params rather than an IssueUiState.
     */
    data class RequestShowLocalPhotos(val navParams: LocalPhotosNavParams): IssuesNavEvent()
    data class RequestShowPhotos(val issue: IssueUiState): IssuesNavEvent()
    data class RequestShowDocuments(val issue: IssueUiState): IssuesNavEvent()
    data class RequestShowAsset(val issue: IssueUiState): IssuesNavEvent()
    data class RequestShowLocalDocuments(val navParams: LocalDocumentsNavParams): IssuesNavEvent()
}
