/*
 * Draws one completed inspection as a lazy-list row: given an index, it looks up the paged form
 * and shows it as a row that is not in progress, passing row events to onEvent.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

class InspectionsListCompletedFormItem(
    private val completedForms: LazyPagingItems<SubmittedInspectionForm>,
    private val onEvent: (InspectionsListScreenEvent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null entry, such as a placeholder that has not loaded yet, draws nothing for this
        // index.
        completedForms[index]?.let { completedForm ->
            InspectionItemRow(
                form = completedForm,
                isInProgress = false,
                onEvent = onEvent,
            )
        }
    }
}
