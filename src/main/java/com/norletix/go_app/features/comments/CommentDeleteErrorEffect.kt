/*
 * Sends a one-off effect with the fixed text shown when deleting a comment fails.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.ui.views.UiText

internal fun CommentsViewModel.showDeleteError() {
    sendEffect(
        CommentsScreenContract.Effect.ShowErrorMessage(
            UiText.DynamicString("Error deleting comment")
        )
    )
}
