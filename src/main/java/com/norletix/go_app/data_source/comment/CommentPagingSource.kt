/*
 * Loads the comments of one commentable item page by page for Paging 3, with integer page keys
 * starting at 1 and ten comments per request. Each load fetches one page from the API and reads
 * the total page count from a response header to decide whether a next page exists. IO and HTTP
 * failures become error results instead of being thrown.
 */
package com.norletix.go_app.data_source.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norletix.go.common.model.Comment
import com.norletix.go_app.api.CommentApi
import java.io.IOException
import retrofit2.HttpException

class CommentPagingSource(
    private val commentableId: Long,
    private val commentableType: String,
    val api: CommentApi
) : PagingSource<Int, Comment>() {

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the key of the page nearest the anchor: previous key plus one, or next key
            // minus one on the first page, whose previous key is null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        return try {
            val startingPageIndex = "1".toInt()
            val position = params.key ?: startingPageIndex
            val moreInfoResponse =
                api.query(commentableId, commentableType, position.toString(), "10")
            // Raising on a non-success status sends it to the HttpException branch below.
            if (!moreInfoResponse.isSuccessful) throw HttpException(moreInfoResponse)
            val prevKey = if (position > startingPageIndex) position - 1 else null

            val responseTotalPages =
                moreInfoResponse.headers()["x-pagination-total-pages"]?.toInt()
            // Example: on page 3 of 3 no next key is set, and without the header paging also stops
            // after this page.
            val nextKey = if (responseTotalPages != null && position < responseTotalPages) {
                position + 1
            } else {
                null
            }
            LoadResult.Page(
                data = moreInfoResponse.body() ?: emptyList(),
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
