/*
 * Wraps RetrofitContactsApi, forwarding each call unchanged and returning the raw Retrofit
 * response for callers to check.
 */
package com.norletix.go_app.features.selectors.contacts

import retrofit2.Response
import javax.inject.Inject

class ContactsApi @Inject constructor(val api: RetrofitContactsApi) {

    suspend fun getIssueWatchers(id: Int, page: String?, per: String?): Response<List<ContactDto>> {
        return api.getIssueWatchers(id, page, per)
    }

    /**
     * The sort order defaults to "name", and the paging strings are passed through as given.
     */
    suspend fun query(queryString: String? = null, page: String?, per: String?, sort: String = "name"): Response<List<ContactDto>> {
        return api.get(queryString, page, per, sort)
    }
}
