package com.norletix.go_app.data_source.contact

import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.contact.Contact

class ContactDataSourceFactory(private val queryText: String?) :
    BaseDataSourceFactory<Contact>() {

    /**
     * Each call builds a new ContactDataSource for the same query text, passing null through.
     */
    override fun dataSource(): BaseDataSource<Contact> {
        return ContactDataSource(queryText)
    }
}
