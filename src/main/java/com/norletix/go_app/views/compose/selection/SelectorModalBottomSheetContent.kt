/*
 * Fills a bottom sheet column according to the sheet's current kind. The filter kind renders
 * SelectorSheetContent with the given state, selections, search text and callbacks. The alternate
 * kind renders the caller's own content instead.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.SelectorModalBottomSheetContent(
    bottomSheetState: BottomSheetState,
    alternateContent: @Composable () -> Unit,
    state: SelectorSheetState,
    updatedSelections: Map<String, SelectorSheetOption>,
    defaultSearchText: String,
    onOptionClicked: (SelectorSheetOption) -> Unit,
    onSearchTextUpdated: (String) -> Unit,
    onClearAllClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onApplyClicked: () -> Unit,
    onRetryClicked: () -> Unit = {},
) {
    // The 1 dp spacer is placed before either branch, so both sheet kinds start with the same
    // small top gap.
    Spacer(Modifier.height(1.dp))
    // Only the filter branch passes the callbacks on. The alternate branch ignores them, and
    // onRetryClicked defaults to a no-op.
    when(bottomSheetState) {
        is BottomSheetState.FilterBottomSheetState -> SelectorSheetContent(
            state = state,
            options = updatedSelections,
            searchText = defaultSearchText,
            onOptionClicked = onOptionClicked,
            onSearchChange = onSearchTextUpdated,
            onClearAll = onClearAllClicked,
            onRetry = onRetryClicked,
            onCancel = onCancelClicked,
            onApply = onApplyClicked
        )
        is BottomSheetState.AlternateBottomSheetState -> alternateContent()
    }
}
