/*
 * Fetches pages of mentionable contacts from MentionContactsApi, reading the filter fields at
 * fetch time, so callers set them on this object before the pager loads.
 */
package com.norletix.go_app.data_source.mention_contact

import com.norletix.go.common.model.MentionableContact
import com.norletix.go_app.api.MentionContactsApi
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class MentionContactRemoteDataSource(
    private val api: MentionContactsApi
) : PagedApiDataSource<MentionableContact>() {

    var search: String? = null
    var sort: String? = null
    var watchableId: Int? = null
    var watchableType: String? = null

    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<MentionableContact>> {
        // watchableType must be set before fetching, because the cast throws while it is still
        // null.
        return api.get(watchableId, watchableType as String,
            search,
            sort,
            pageNumber.toString(), loadSize.toString())
    }
}
