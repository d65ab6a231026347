/*
 * Holds the comments screen's state, event callback and layout inputs, and when invoked as a
 * composable hands them to CommentsListContent.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp

class CommentsScreenBody(
    private val innerPadding: PaddingValues,
    private val state: CommentsScreenContract.State,
    private val onEvent: (CommentsScreenContract.Event) -> Unit,
    private val scaffoldState: ScaffoldState,
    private val keyboardController: SoftwareKeyboardController?,
    private val lazyListState: LazyListState,
    private val bottomPaddingForListAndRTEEditor: MutableState<Dp>
) {
    @Composable
    operator fun invoke() {
        // The list's bottom padding is the scaffold's bottom inset plus the editor padding held in
        // the mutable state. Reading .value here makes this recompose when the editor padding
        // changes. For example, a 56.dp inset plus an 80.dp editor gives 136.dp.
        CommentsListContent(
            uiState = state,
            onEvent = { onEvent(it) },
            scaffoldState = scaffoldState,
            bottomPadding =
            innerPadding.calculateBottomPadding() + bottomPaddingForListAndRTEEditor.value,
            controller = keyboardController,
            lazyListState = lazyListState,
        )
    }
}
