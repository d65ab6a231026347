/*
 * Defines constant test tags for a message dialog's title, message, action button and cancel
 * button, for locating them in UI tests.
 */
package com.norletix.go_app.views.compose

object FLMessageDialogTestTags {
    const val FLMessageDialogTitleTestTag = "FLMessageDialogTitleTestTag"
    const val FLMessageDialogMessageTestTag = "FLMessageDialogMessageTestTag"
    const val FLMessageDialogActionButtonTestTag = "FLMessageDialogActionButtonTestTag"
    const val FLMessageDialogCancelButtonTestTag = "FLMessageDialogCancelButtonTestTag"
}
