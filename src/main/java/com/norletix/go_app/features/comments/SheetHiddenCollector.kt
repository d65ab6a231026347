/*
 * Reacts to a modal bottom sheet's values: each time Hidden arrives, the dismissal is reported
 * with the current editor value and the sheet is then shown again.
 */
package com.norletix.go_app.features.comments

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue
import kotlinx.coroutines.flow.FlowCollector

class SheetHiddenCollector(
    private val onEvent: (CommentsScreenContract.Event) -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val richContentEditorValue: MutableState<RichTextEditorValue>
) : FlowCollector<ModalBottomSheetValue> {

    override suspend fun emit(value: ModalBottomSheetValue) {
        if (value == ModalBottomSheetValue.Hidden) {
            onEvent(
                CommentsScreenContract.Event.ContactOverviewDismissed(
                    value = richContentEditorValue.value
                )
            )
            // show suspends this collector while the sheet animates open, so later values wait
            // until it returns.
            modalBottomSheetState.show()
        }
    }
}
