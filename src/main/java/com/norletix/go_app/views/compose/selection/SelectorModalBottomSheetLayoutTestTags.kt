/*
 * Defines fixed string tags that name the selector sheet's content and its apply, cancel and
 * clear-all buttons.
 */
package com.norletix.go_app.views.compose.selection

object SelectorModalBottomSheetLayoutTestTags {
    const val SheetContent = "selector_sheet_content"
    const val ApplyButton = "selector_sheet_apply_button"
    const val CancelButton = "selector_sheet_cancel_button"
    const val ClearAllButton = "clear_all_selector_sheet_button"
}
