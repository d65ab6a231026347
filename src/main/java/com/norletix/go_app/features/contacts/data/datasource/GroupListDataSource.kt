/*
 * Pages groups by page number for the Paging library. Each load asks GetGroups for ten items using
 * the group parameters built from ContactParameter, then maps each item to Group. Keys start at 1,
 * an empty page stops paging, and any failure is returned as LoadResult.Error.
 */
package com.norletix.go_app.features.contacts.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.group.domain.use_case.GetGroups
import com.norletix.go_app.core.data.mapper.toDomain
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.features.contacts.domain.util.ContactParameter

class GroupListDataSource(
    private val contactParameter: ContactParameter,
    private val getGroups: GetGroups
) : PagingSource<Int, Group>() {
    /**
     * A refresh restarts from the anchor's page, worked out from its neighbouring keys.
     */
    override fun getRefreshKey(state: PagingState<Int, Group>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Group> {
        return try {
            val position: Int = params.key ?: "1".toInt()
            val list = mutableListOf<Group>()

            when (val result = getGroups(
                params = contactParameter.toGroupParams(),
                page = position, loadSize = 10
            )) {
                is KResource.Success -> {
                    list.addAll(result.data.map { it.toDomain() })
                    val prevKey: Int? = if (position == 1) null else position.minus(1)
                    // A page at position 2 with items yields keys 1 and 3; an empty page yields no
                    // next key.
                    val nextKey: Int? = if (result.data.isEmpty()) null else position.plus(1)

                    LoadResult.Page(
                        data = list, prevKey = prevKey, nextKey = nextKey
                    )
                }

                is KResource.Error -> {
                    // Rethrown as a plain Exception so that the catch returns LoadResult.Error
                    // instead of failing the pager.
                    throw Exception(result.exception.message)
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
