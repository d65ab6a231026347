/*
 * Supplies paging data sources for contacts, backed by ContactApi. Each source asks for page 1 on
 * the initial load and afterwards for the key the paging library passes in, using the requested
 * load size as the per-page count. Both paths go through one private helper that picks between an
 * unfiltered request and a text query.
 */
package com.norletix.go_app.data_source.contact

import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.contact.Contact
import retrofit2.Call

class ContactDataSourceFactory(private val queryText: String?, private val api: ContactApi) :
    BaseDataSourceFactory<Contact>() {

    /**
     * Each call builds a new data source for the same query text; a null query lists all contacts.
     */
    override fun dataSource(): BaseDataSource<Contact> {
        return object : BaseDataSource<Contact>() {
            override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Contact>> =
                query("1", params.requestedLoadSize)

            override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Contact>> =
                query(params.key.toString(), params.requestedLoadSize)
        }
    }

    /**
     * A null queryText sends an empty parameter map; otherwise the text overload is used. For
     * example, page "3" with a load size of 20 becomes query(text, "3", "20").
     */
    private fun query(page: String, per: Int): Call<List<Contact>> =
        if (queryText == null) api.query(emptyMap(), page, per.toString())
        else api.query(queryText, page, per.toString())
}
