/*
 * Pages contacts by page number for the Paging library. Each load asks the GetContacts use case
 * for ten items at the requested page, maps them to Contact and returns either a Page or an Error.
 * Query parameters come from ContactParameter, with the filter selection applied only when
 * fetchWithFilters is true.
 */
package com.norletix.go_app.features.contacts.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.contacts.data.mapper.toDomain
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.features.contacts.domain.util.ContactParameter
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection

class ContactListDataSource(
    private val contactParams: ContactParameter,
    private val getContactsUseCase: GetContacts,
    private val fetchWithFilters: Boolean = true,
    private val filterSelection: ContactsFilterSelection = ContactsFilterSelection()
) : PagingSource<Int, Contact>() {
    /**
     * Finds the page nearest the anchor and returns that page's own number, taken as its previous
     * key plus one or else its next key minus one; for example, prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Contact>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Contact> {
        return try {
            // The first load has no key, so paging starts at page 1.
            val position: Int = params.key ?: "1".toInt()
            val list = mutableListOf<Contact>()
            val queryMap =
                if (fetchWithFilters) contactParams.toQueryMap(filterSelection) else contactParams.toQueryMap()

            when (val result = getContactsUseCase(
                params = queryMap, page = position, loadSize = 10
            )) {
                is KResource.Success -> {
                    val data = result.data.orEmpty()
                    list.addAll(data.map { it.toDomain() })
                    // Page 1 has no previous page, and an empty result ends paging; for example,
                    // page 3 with items gives prevKey 2 and nextKey 4.
                    val prevKey: Int? = if (position == 1) null else position.minus(1)
                    val nextKey: Int? = if (data.isEmpty()) null else position.plus(1)

                    LoadResult.Page(
                        data = list, prevKey = prevKey, nextKey = nextKey
                    )
                }

                is KResource.Error -> {
                    // Rethrown so that the catch below turns it into LoadResult.Error with the
                    // same message.
                    throw Exception(result.exception.message)
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
