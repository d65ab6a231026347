/*
 * One-off actions for the inspections list screen: a toast, dismissal, starting a new inspection,
 * or opening a chosen form.
 */
package com.norletix.go_app.features.inspections.list

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

sealed class InspectionsListScreenViewEvent {
    data class ShowToast(val text: UiText) : InspectionsListScreenViewEvent()
    object Dismiss : InspectionsListScreenViewEvent()
    object StartNewInspection : InspectionsListScreenViewEvent()
    /**
     * In-progress and completed selections are separate subclasses carrying the same form type, so
     * an exhaustive when over this sealed class must handle each.
     */
    data class SelectedInProgressInspection(val submittedInspectionForm: SubmittedInspectionForm) : InspectionsListScreenViewEvent()
    data class SelectedCompletedInspection(val submittedInspectionForm: SubmittedInspectionForm) : InspectionsListScreenViewEvent()
}
