/*
 * Supplies contacts to PagedApiDataSource by passing the page number and load size, as strings, to
 * the contact API's pageable query along with a possibly null query text.
 */
package com.norletix.go_app.data_source.contact

import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class ContactDataSource(private val query: String?, private val api: ContactApi) :
    PagedApiDataSource<Contact>() {
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Contact>> {
        return api.pageableQuery(query, pageNumber.toString(), loadSize.toString())
    }
}
