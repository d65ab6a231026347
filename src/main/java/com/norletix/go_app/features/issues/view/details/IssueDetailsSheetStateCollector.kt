/*
 * Watches bottom-sheet values and sends IssueDetailEvent.None to the view model whenever the sheet
 * reaches Hidden; it ignores all other sheet values.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.FlowCollector

class IssueDetailsSheetStateCollector(private val viewModel: IssueDetailsViewModel) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        if (value == ModalBottomSheetValue.Hidden) {
            viewModel.onEvent(IssueDetailEvent.None)
        }
    }
}
