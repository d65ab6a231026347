/*
 * Builds SelectContactForNotificationScreenViewModel over a real ContactRepository whose
 * ContactApi is a recording Proxy, with memberships 11 and 12 preselected through
 * SavedStateHandle. It checks the first page and its query, that taps toggle membership ids, that
 * a new search text reaches the query after two seconds of looper time, and that Save emits the
 * selection as an effect. Effects are gathered by a collector launched on the view model's scope
 * before any event is sent.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationScreenContract.Effect
import com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationScreenContract.Event
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.repositories.contact.ContactRepository
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Contacts: picking the users to notify (toggled by account membership), searching them, and saving the choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectContactForNotificationScreenViewModelTest {
    /**
     * Each query map passed to the API, in call order; last() is the newest.
     */
    private val queries = mutableListOf<Map<*, *>>()

    /** The Retrofit contacts API at the edge: records each query and answers one contact. */
    private val api = Proxy.newProxyInstance(ContactApi::class.java.classLoader, arrayOf(ContactApi::class.java)) { _, m, args ->
        if (m.name != "queryWithResponse") throw UnsupportedOperationException(m.name)
        // The query map is taken from the first argument of queryWithResponse; any other method
        // throws with its name.
        queries += args[0] as Map<*, *>
        // Every call answers the same single contact, membership 11, whatever the query.
        Response.success(listOf(Contact(id = 1, accountMembershipId = 11)))
    } as ContactApi

    /**
     * Same pattern as the list test: collect the current contacts flow into a presenter, idle the
     * main looper so the page loads, cancel, and read the snapshot.
     */
    private fun SelectContactForNotificationScreenViewModel.loadFirstPage(): List<Contact> {
        val presenter = object : PagingDataPresenter<Contact>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Contact>) = Unit
        }
        val flow = state.value.contacts
        val job = viewModelScope.launch { flow.collectLatest { presenter.collectFrom(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        return presenter.snapshot().items
    }

    @Test
    fun tapsToggleMembershipsSearchRequeriesAndSaveHandsBackTheSelection() {
        // The argument's set seeds the selection, so 11 counts as selected before any tap.
        val vm = SelectContactForNotificationScreenViewModel(
            SavedStateHandle(mapOf(SelectContactForNotificationFragment.ARG_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS to setOf(11, 12))),
            ContactRepository(api),
        )
        val effects = mutableListOf<Effect>()
        // Launched before the events, so the Save effect is not missed.
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        assertEquals(listOf(11), vm.loadFirstPage().map { it.accountMembershipId })
        // The initial search is the empty string, sent as-is alongside the two fixed flags.
        assertEquals(mapOf("q[name_cont]" to "", "include_scheduled_at_reminders" to "true", "q[user_id_not_null]" to "true"), queries.last())

        vm.onEvent(Event.ContactTapped(Contact(id = 1, accountMembershipId = 11))) // selected: removed
        vm.onEvent(Event.ContactTapped(Contact(id = 3, accountMembershipId = 13))) // not selected: added
        vm.onEvent(Event.ContactTapped(Contact(id = 4))) // no membership: nothing changes
        // Traced: {11,12}, tapping 11 removes it, giving {12}; tapping 13 adds it, giving {12,13};
        // a contact without a membership id leaves the set as it is.
        assertEquals(setOf(12, 13), vm.state.value.selectedContactsAccountMembershipIds)

        vm.onEvent(Event.QueryChanged("an"))
        vm.onEvent(Event.QueryChanged("ana"))
        // Advances the Robolectric clock two seconds so delayed work after the text changes runs;
        // only the latest text, "ana", is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        vm.loadFirstPage()
        assertEquals("ana", queries.last()["q[name_cont]"])

        vm.onEvent(Event.Save)
        // Idling lets the emitted effect reach the collector before the list is compared.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one effect, carrying the selection as it stood at Save.
        assertEquals(listOf<Effect>(Effect.Save(setOf(12, 13))), effects)
    }
}
