/*
 * Runs ContactDataSourceImpl against reflective fakes of the generated database and queries,
 * alongside a real OkHttp Ktor client that use closes afterwards. The argument list the insert
 * passes to insertContactEntity is captured and compared as a whole.
 */
package com.norletix.fleetiomultiplatform.feature.contacts.data.datasource.ktor

import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import com.norletix.fleetiomultiplatform.database.ContactsQueries
import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.go_app.testing.fake
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Contacts: a contact from the server kept on the device for offline lists. */
class ContactDataSourceImplTest {
    @Test
    fun aSavedContactKeepsItsWholeName() {
        val rows = mutableListOf<List<Any?>>()
        // The lambda receives the called method's name and arguments; check fails the test on any
        // other method.
        val queries = fake<ContactsQueries> { name, args -> check(name == "insertContactEntity"); rows += args.toList(); null }
        val database = fake<AlviVioDatabase> { name, _ -> check(name == "getContactsQueries"); queries }
        HttpClient(OkHttp).use { client ->
            runBlocking {
                ContactDataSourceImpl(database, client)
                    .insertContactItem(KContactDto(id = 4, firstName = "Ana", lastName = "Silva", fullName = "Ana Silva"))
            }
        }
        // The id arrives as the Long 4L. The fifth argument is null for a value this DTO leaves
        // unset. single also fails if the insert ran zero times or more than once.
        assertEquals(listOf<Any?>(4L, "Ana", "Silva", "Ana Silva", null), rows.single())
    }
}
