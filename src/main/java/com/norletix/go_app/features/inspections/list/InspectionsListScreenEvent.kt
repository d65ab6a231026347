/*
 * Defines the user actions the inspections list screen can emit: objects for actions without
 * arguments, and data classes carrying a filter, search query or selected submitted form.
 */
package com.norletix.go_app.features.inspections.list

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class InspectionsListScreenEvent {
    object Reload : InspectionsListScreenEvent()
    object BackClicked : InspectionsListScreenEvent()
    object StartNewInspection : InspectionsListScreenEvent()
    object ShowSearchBar : InspectionsListScreenEvent()
    data class FilterChanged(var filter: InspectionsListScreenState.InspectionFilter) :
        InspectionsListScreenEvent()

    data class UpdateQuery(val query: String) : InspectionsListScreenEvent()
    /**
     * In-progress and completed selections carry the same form type, so only the event subclass
     * tells a handler which kind was chosen.
     */
    data class SelectedInProgressInspection(val submittedInspectionForm: SubmittedInspectionForm) :
        InspectionsListScreenEvent()

    data class SelectedCompletedInspection(val submittedInspectionForm: SubmittedInspectionForm) :
        InspectionsListScreenEvent()
}
