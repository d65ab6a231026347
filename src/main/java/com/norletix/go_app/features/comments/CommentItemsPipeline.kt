/*
 * Hides paged items whose comment id is in removed, then swaps in any replacement from updated
 * under the same id.
 */
package com.norletix.go_app.features.comments

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

internal fun commentItemsPipeline(
    data: PagingData<CommentUiModel>,
    removed: Set<Int>,
    updated: Map<Int, CommentUiModel>,
): PagingData<CommentUiModel> =
    data
        .filter { item -> item.isNotRemoved(removed) }
        .map { item -> item.replacedIn(updated) }
