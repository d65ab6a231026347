/*
 * Loads pages of contacts from the remote API using Ktor typed resources, and saves single
 * contacts to the local database. getContacts turns HTTP status codes and exceptions into
 * KResource values instead of throwing them, except for cancellation.
 */
package com.norletix.fleetiomultiplatform.feature.contacts.data.datasource.ktor

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.fleetiomultiplatform.feature.contacts.data.remote.ContactApi
import com.norletix.fleetiomultiplatform.feature.contacts.domain.datasource.ContactDataSource

import com.norletix.fleetiomultiplatform.database.ContactsQueries

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class ContactDataSourceImpl(database: AlviVioDatabase, private val httpClient: HttpClient) : ContactDataSource {

    private val queries: ContactsQueries = database.contactsQueries

    override suspend fun getContacts(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KContactDto>> {
        return try {
            httpClient.get(
                resource = ContactApi(page = page, per = loadSize),
            ) {
                // Every entry in params is added as an extra query parameter next to page and per.
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
            }.let {
                // Any 2xx status parses the body as a contact list; for example, a 404 becomes
                // Error(404, its status description).
                when (it.status.value) {
                    in 200..299 -> KResource.Success(data = it.body<List<KContactDto>>())
                    else -> KResource.Error(KException(it.status.value, it.status.description))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of turning into an Error
            // result.
            throw e
        } catch (e: Exception) {
            // An IOException maps to code 404, and any other failure, such as a parse error, maps
            // to 8001; the exception's message replaces the default text when present.
            when (e) {
                is IOException -> KResource.Error(KException(404, e.message ?: "No Internet available."))
                else -> KResource.Error(KException(8001, e.message ?: "Unable to serialize json."))
            }
        }
    }

    /**
     * Null names become empty strings, and a null id is passed through as null.
     */
    override suspend fun insertContactItem(item: KContactDto) =
        queries.insertContactEntity(
            id = item.id?.toLong(),
            firstName = item.firstName ?: "",
            lastName = item.lastName ?: "",
            fullName = item.fullName ?: "",
            imageUrl = item.defaultImageUrl,
        )
}
