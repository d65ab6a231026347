/*
 * Builds ContactListViewModel over real use cases wired to a recording contacts data source and a
 * group source whose every call throws. It then checks which filter chips an account's user type
 * gets, the query sent for the first page, and how applying and then clearing the user status
 * filter changes that query. Pages are read by collecting the state's paging flow into a
 * PagingDataPresenter on the view model's own scope and idling the Robolectric main looper, so
 * loads run before results are read.
 */
package com.norletix.go_app.features.contacts.presentation.list

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.fleetiomultiplatform.feature.contacts.domain.datasource.ContactDataSource
import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases
import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.GetContacts
import com.norletix.fleetiomultiplatform.feature.group.domain.datasource.GroupDataSource
import com.norletix.fleetiomultiplatform.feature.group.domain.use_case.GetGroups
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.contacts.ContactsUiState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contacts: the paged contact list, its filter chips by role, and a status filter applied from the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactListViewModelTest {
    /** The contacts endpoint (Ktor in the app): records each query and answers one page of one contact. */
    private class Contacts : ContactDataSource {
        /**
         * One map per load call, so last() is the query behind the most recent page load.
         */
        val queries = mutableListOf<Map<String, String>>()
        override suspend fun getContacts(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KContactDto>?> {
            queries += params
            // Page 1 holds one contact and any later page is empty, which ends the list after Ana
            // Silva.
            return KResource.Success(if (page == 1) listOf(KContactDto(id = 1, firstName = "Ana", lastName = "Silva")) else emptyList())
        }
        /**
         * An insert call would throw and fail the test.
         */
        override suspend fun insertContactItem(item: KContactDto) = throw UnsupportedOperationException()
    }

    private val contacts = Contacts()
    /**
     * Each method of this GroupDataSource throws UnsupportedOperationException carrying the
     * method's name.
     */
    private val groups = Proxy.newProxyInstance(GroupDataSource::class.java.classLoader, arrayOf(GroupDataSource::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as GroupDataSource

    /**
     * Only the user type varies between view models here; the account id is fixed at 5.
     */
    private fun viewModel(userType: String) =
        ContactListViewModel(ContactsUseCases(GetContacts(contacts), GetGroups(groups)), Account(id = 5, userType = userType))

    /**
     * The presenter ignores events and serves only to hold loaded items. It collects the items
     * flow held by the state when called, idles the main looper so the load runs, and cancels
     * collection before returning the snapshot.
     */
    private fun ContactListViewModel.firstPage(): List<ContactsUiState> {
        val presenter = object : PagingDataPresenter<ContactsUiState>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ContactsUiState>) = Unit
        }
        val items: Flow<PagingData<ContactsUiState>> = contactListState.value.items
        val job = viewModelScope.launch { items.collectLatest { presenter.collectFrom(it) } }
        // viewModelScope dispatches on the main thread, so nothing is collected or loaded until
        // the Robolectric main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        return presenter.snapshot().items
    }

    @Test
    fun ownerFiltersTheListByUserStatusFromTheSheetAndClearsIt() {
        // A regular user gets three chips, without USER_TYPE or USER_STATUS; comparing lists also
        // checks the order.
        assertEquals(listOf("SORT_OPTIONS", "GROUP", "CLASSIFICATION"), viewModel("regular_users").contactListState.value.contactFilters.keys.toList())

        val vm = viewModel("owner")
        // An owner gets five chips, with USER_TYPE second and USER_STATUS fourth.
        assertEquals(listOf("SORT_OPTIONS", "USER_TYPE", "GROUP", "USER_STATUS", "CLASSIFICATION"), vm.contactListState.value.contactFilters.keys.toList())
        assertEquals(listOf("Ana Silva"), vm.firstPage().map { it.displayName })
        assertEquals("name asc", contacts.queries.last()["q[s]"])
        // Before any status is picked, the query carries no access scope key.
        assertFalse(contacts.queries.last().containsKey("q[user_access_scope]"))

        vm.onEvent(ContactListEvent.OnFilterChipClick("USER_STATUS"))
        vm.onEvent(ContactListEvent.OnFilterItemSelected(SelectorSheetOption("INVITED", UiText.DynamicString("Invited"), selected = true)))
        // The chip opens the sheet, INVITED is marked selected, and only the apply click moves it
        // into the filter.
        vm.onEvent(ContactListEvent.OnFilterSheetApplyButtonClick)
        val filtered = vm.contactListState.value
        assertTrue(filtered.contactFilters.getValue("USER_STATUS").active)
        assertTrue(filtered.showClearAllFilterButton)
        // Loading a page again is what makes the data source record the query under the new
        // filter.
        vm.firstPage()
        // INVITED reaches the server as this access scope value.
        assertEquals("pending_users_who_are_invited", contacts.queries.last()["q[user_access_scope]"])

        vm.onEvent(ContactListEvent.OnClearAllFilterChipClick)
        assertFalse(vm.contactListState.value.showClearAllFilterButton)
        assertFalse(vm.contactListState.value.contactFilters.getValue("USER_STATUS").active)
        vm.firstPage()
        // After clear all, the next load drops the access scope key again.
        assertFalse(contacts.queries.last().containsKey("q[user_access_scope]"))
    }
}
