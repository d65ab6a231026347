package com.norletix.go_app.features.comments

/**
 * Item transform for PagingData.map: swaps in the view model's latest edited model for a comment,
 * or keeps the item as it came from the pager.
 */
internal class AllCommentItemsTransform(
    private val viewModel: CommentsViewModel,
) : suspend (CommentUiModel) -> CommentUiModel {
    override suspend fun invoke(item: CommentUiModel): CommentUiModel =
        item.replacedIn(viewModel.updatedCommentItems.value)
}
