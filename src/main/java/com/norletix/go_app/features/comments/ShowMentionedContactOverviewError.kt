/*
 * Publishes an Error overview for the current asset model. It carries the error body only when the
 * error is a Retrofit HttpException, and does nothing without an asset model.
 */
package com.norletix.go_app.features.comments

import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewState
import retrofit2.HttpException

private suspend fun CommentsViewModel.showMentionedContactOverviewError(error: Throwable) {
    state.value.assetModel?.let { uiModel ->
        updateUiState(uiModel, ContactOverviewState.Error((error as? HttpException)?.response()?.errorBody()))
    }
}
