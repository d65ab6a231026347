/*
 * Each page fetch runs ContactsApi.query with this source's fixed query string, turning the page
 * number and load size into strings.
 */
package com.norletix.go_app.features.selectors.contacts

import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class ContactsRemoteDataSource(
    private val queryString: String? = null, private val apiClient: ContactsApi
) : PagedApiDataSource<ContactDto>() {

    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<ContactDto>> {
        return apiClient.query(
            queryString = queryString, page = pageNumber.toString(), per = loadSize.toString()
        )
    }
}
