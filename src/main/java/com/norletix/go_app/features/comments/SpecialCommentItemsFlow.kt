package com.norletix.go_app.features.comments

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Maps every emitted page of the source through the view model's item transform
internal class SpecialCommentItemsFlow(
    private val viewModel: CommentsViewModel,
    private val source: Flow<PagingData<CommentUiModel>>,
) : Flow<PagingData<CommentUiModel>> by (source.map {
    /**
     * Each emitted PagingData gets its own transform, applied to items as their pages arrive.
     */
    it.map(
        AllCommentItemsTransform(viewModel)
    )
})
