/*
 * Immutable snapshot of the inspections list screen; defaults give an idle state with no forms, an
 * empty query, hidden search and the MyInspections filter.
 */
package com.norletix.go_app.features.inspections.list

import androidx.paging.PagingData
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class InspectionsListScreenState(
    val isLoading: Boolean = false,
    val query: String = "",
    val inProgressForms: List<SubmittedInspectionForm> = emptyList(),
    val completedForms: Flow<PagingData<SubmittedInspectionForm>> = emptyFlow(),
    val showSearch: Boolean = false,
    val currentFilter: InspectionFilter = InspectionFilter.MyInspections
) {
    enum class InspectionFilter {
        All,
        MyInspections,
    }
}
