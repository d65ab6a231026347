/*
 * Lays out the comments screen inside a Material modal bottom sheet. CommentsScreenBody is the
 * content behind the sheet, CommentsScreenSheetContent fills the sheet, and a delete confirmation
 * dialog can sit above both. The constructor holds state, mutable holders and callbacks passed in
 * by the caller, and invoke reads maxHeight from the BoxWithConstraintsScope it receives. The
 * sheet content and the dialog share one remembered flag: the sheet content can set it to open the
 * dialog, and only the dialog's delete button sends MenuDeleteClicked through onEvent.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAlertDialog
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue

import app.theme.ColorPalette
import app.theme.Spacing2
import app.theme.ThemeColors

/**
 * The opt-in is needed because ModalBottomSheetLayout and ModalBottomSheetState are marked
 * experimental in the Material library.
 */
@OptIn(ExperimentalMaterialApi::class)
 class CommentsSheetContent(
    private val state:CommentsScreenContract.State,
    private val modalBottomSheetState:ModalBottomSheetState,
    private val uiLibraryColor:ThemeColors,
    private val onEvent:(event:CommentsScreenContract.Event) -> Unit,
    private val richContentEditorValue:MutableState<RichTextEditorValue>,
    private val innerPadding:PaddingValues,
    private val debounceFocusEvent:(hasFocus:Boolean) -> Unit,
    private val fillHeightEditor:MutableState<Boolean>,
    private val readyToShowInput:MutableState<Boolean>,
    private val scaffoldState:ScaffoldState,
    private val keyboardController:SoftwareKeyboardController?,
    private val lazyListState:LazyListState,
    private val bottomPaddingForListAndRTEEditor:MutableState<Dp>

) {

    /**
     * As an operator, this is called as CommentsSheetContent(...)(this) from inside a
     * BoxWithConstraints, which supplies the scope and its maxHeight.
     */
    @Composable
    operator fun invoke(scope:BoxWithConstraintsScope) {
        val maxHeight = scope.maxHeight
        // Starts at 80.dp and goes to the sheet content as modalBottomSheetPadding, which can
        // write to it; remember keeps that value across recompositions.
        val sheetHeight = remember{ mutableStateOf(80.dp)}
        // Remembered so an open dialog stays open across recompositions. The sheet content
        // receives it as showDeleteDialog, and both dialog buttons set it back to false.
        val showDeleteConfirmationDialog = remember { mutableStateOf(false)}

        // The scrim keeps Color.Unspecified unless a contact overview or a comment menu is in the
        // state. Then it becomes a palette colour at 0.5 alpha, with colorSlot5 in dark theme and
        // colorSlot4 otherwise.
        var modalScrimColor = Color.Unspecified
        if (state.contactOverviewState != null || state.commentMenu != null) {
            modalScrimColor = if (isSystemInDarkTheme()) {
                ColorPalette.colorSlot5.copy(alpha = 0.5f)
            } else {
                ColorPalette.colorSlot4.copy(alpha = 0.5f)
            }
        }
        val gray300 = NorletixTheme.color.gray.gray300
        ModalBottomSheetLayout(
            sheetContent = {
                CommentsScreenSheetContent(
                    state = state,
                    maximumBoxHeight = maxHeight,
                    modalBottomSheetPadding = sheetHeight,
                    onEvent = onEvent,
                    richContentEditorValue = richContentEditorValue,
                    showDeleteDialog = showDeleteConfirmationDialog,
                    borderColor = gray300,
                    innerPadding = innerPadding,
                    debounceFocusEvent = debounceFocusEvent,
                    fillHeightEditor = fillHeightEditor,
                    readyToShowInput = readyToShowInput,
                    uiLibraryColor = uiLibraryColor
                )
            },
            modifier = Modifier,
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(Spacing2.twentyFour, Spacing2.twentyFour, 0.dp, 0.dp),
            sheetBackgroundColor = NorletixTheme.color.white,
            scrimColor = modalScrimColor
        ) {
            // The body is built and then invoked at once with (), the same construct-then-invoke
            // pattern this class uses.
            CommentsScreenBody(
                innerPadding = innerPadding,
                state = state,
                onEvent = onEvent,
                scaffoldState = scaffoldState,
                keyboardController = keyboardController,
                lazyListState = lazyListState,
                bottomPaddingForListAndRTEEditor = bottomPaddingForListAndRTEEditor
            )()
        }
        // The dialog is composed after the sheet layout, so it appears above both the sheet and
        // the body.
        if (showDeleteConfirmationDialog.value) {
            // The cancel label goes in confirmationButtonTitle and only closes the dialog. The
            // delete label goes in actionButtonTitle: that button closes the dialog first, then
            // sends MenuDeleteClicked with the editor's current value.
            FLAlertDialog(
                title = stringResource(id = R.string.fragment_comments_list_delete_comment),
                message = stringResource(id = R.string.comments_delete_msg),
                confirmationButtonTitle = stringResource(id = R.string.cancel_plain_text).uppercase(),
                actionButtonTitle =  stringResource(id = R.string.delete_plain_text).uppercase(),
                positiveButtonColor = NorletixTheme.color.gray.gray600,
                negativeButtonColor = uiLibraryColor.roles.danger,
                onConfirmationButtonClick = {
                    showDeleteConfirmationDialog.value = false
                },
                onActionButtonClick = {
                    showDeleteConfirmationDialog.value = false
                    onEvent(CommentsScreenContract.Event.MenuDeleteClicked(richContentEditorValue.value))
                },
            )
        }
    }
}
