/*
 * Tests AssigneesSelectorViewModel over ContactsApi backed by a fake RetrofitContactsApi, under
 * Robolectric with the active network's capabilities set by online(). One test sends a search term
 * and then loads the repository's first page directly, to check the exact request and the contacts
 * returned. The other starts offline, expects the NoConnection state, and then reloads after going
 * online. The main looper is idled after each event so that posted work has finished before the
 * state is read.
 */
package com.norletix.go_app.features.selectors.assignments

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import com.norletix.go_app.features.selectors.contacts.ContactsRepository
import com.norletix.go_app.features.selectors.contacts.RetrofitContactsApi
import com.norletix.go_app.paging.PagingEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

/** Selectors, assignees: contacts searched by the typed term, offline shown as no connection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssigneesSelectorViewModelTest {
    /**
     * Records the arguments of every get call and always answers with one contact, Ann Lee with id
     * 5, and no pagination header.
     */
    private class FakeApi : RetrofitContactsApi {
        val asked = mutableListOf<List<String?>>()
        override suspend fun get(queryText: String?, page: String?, per: String?, sort: String): Response<List<ContactDto>> {
            asked += listOf(queryText, page, per, sort)
            return Response.success(listOf(ContactDto(id = 5, name = "Ann Lee")))
        }
        /**
         * Not used by these tests; it answers with an empty list.
         */
        override suspend fun getIssueWatchers(id: Int, page: String?, per: String?) = Response.success(emptyList<ContactDto>())
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Gives the active network cellular transport when connected and no transport otherwise; the
     * offline test expects the view model to report NoConnection under the second.
     */
    private fun online(connected: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun theTypedTermIsSentWithTheContactQueryByName() = runBlocking {
        online(true)
        val api = FakeApi()
        val vm = AssigneesSelectorViewModel(context, ContactsApi(api))
        // The search term is set before any page is loaded, so the first request already carries
        // it.
        vm.onPageableEvent(PagingEvent.UpdateSearch("ann"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.uiState.value is AssigneesSelectorViewModel.UiState.Success)
        val source = (vm.getPagingRepository() as ContactsRepository).dataSource
        // Loads the first page (null key) with load size 20 straight from the repository's data
        // source.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        // Exactly one request: term "ann", page "1", per "20", sorted by "name".
        assertEquals(listOf(listOf<String?>("ann", "1", "20", "name")), api.asked)
        assertEquals(listOf(5), page.data.map { it.id })
        // The fake sends no pagination header, so there is no next page.
        assertEquals(null, page.nextKey)
    }

    @Test
    fun offlineStartShowsNoConnectionAndAReloadOnlineRecovers() {
        online(false)
        val vm = AssigneesSelectorViewModel(context, ContactsApi(FakeApi()))
        shadowOf(Looper.getMainLooper()).idle()
        // NoConnection is a single instance, so identity is checked.
        assertSame(AssigneesSelectorViewModel.UiState.NoConnection, vm.uiState.value)
        online(true)
        // reload() runs again only once connectivity has been restored.
        vm.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.uiState.value is AssigneesSelectorViewModel.UiState.Success)
    }
}
