/*
 * Tests the watchers view model for one issue, the paging source behind it and the composable that
 * renders its rows. A fake contacts API records each watcher request and always answers with one
 * contact and a total of two pages. The online helper sets what the active network reports, so the
 * view model sees either a connection or none. The tests read the paging source directly and drive
 * a headless PagingDataPresenter to trigger loads and a refresh. They also check the offline
 * state, render WatchersContent reflectively and check that a missing issue id is refused.
 */
package com.norletix.go_app.features.issues.view.details.watchers

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.features.issues.domain.WatchersRepository
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import com.norletix.go_app.features.selectors.contacts.RetrofitContactsApi
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.testing.showComposed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response
import java.time.Duration

/** Issues: the watchers list of one issue, paged from the API while online. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchersViewModelTest {
    /**
     * Records the issue id, page and page size of every watchers request, in call order.
     */
    private class FakeApi : RetrofitContactsApi {
        val asked = mutableListOf<Triple<Int, String?, String?>>()
        override suspend fun get(queryText: String?, page: String?, per: String?, sort: String) = Response.success(emptyList<ContactDto>())
        override suspend fun getIssueWatchers(id: Int, page: String?, per: String?): Response<List<ContactDto>> {
            asked += Triple(id, page, per)
            // The total-pages header of 2 is what makes the first page report a next key.
            return Response.success(listOf(ContactDto(id = 3, name = "Ana")), Headers.headersOf("x-pagination-total-pages", "2"))
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Replaces the capabilities of the active network: with Wi-Fi transport when connected, with
     * no transport otherwise.
     */
    private fun online(connected: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun onlineShowsTheIssueNumberAndPagesItsWatchers() = runBlocking {
        online(true)
        val api = FakeApi()
        // The saved state supplies the issue id for requests and the number shown on screen.
        val vm = WatchersViewModel(context, ContactsApi(api), SavedStateHandle(mapOf("id" to 42, "number" to 7)))
        assertEquals(7, (vm.uiState.value as WatchersViewModel.UiState.Success).number)
        val source = (vm.getPagingRepository() as WatchersRepository).dataSource
        // A refresh with a null key and a load size of 10 asks for page "1" with per "10", both as
        // strings; with two total pages, the next key is 2.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(Triple(42, "1", "10")), api.asked)
        assertEquals(listOf(3), page.data.map { it.id })
        assertEquals(2, page.nextKey)
    }

    @Test
    fun refreshingTheListLoadsTheWatchersAgain() = runBlocking {
        online(true)
        val api = FakeApi()
        val vm = WatchersViewModel(context, ContactsApi(api), SavedStateHandle(mapOf("id" to 42, "number" to 7)))
        // A presenter that ignores list updates and only drives loads from the view model's paging
        // flow.
        val list = object : PagingDataPresenter<Contact>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Contact>) {}
        }
        // The timeout bounds both polling loops, so a load that never happens fails after five
        // seconds instead of hanging.
        withTimeout(5_000) {
            val shown = launch { (vm.uiState.value as WatchersViewModel.UiState.Success).items.collectLatest { list.collectFrom(it) } }
            // The refresh is sent only after the first load, so the second page-1 request is known
            // to come from it.
            while (api.asked.isEmpty()) delay(10)
            list.refresh()
            while (api.asked.count { it.second == "1" } < 2) delay(10)
            shown.cancel()
        }
        // Both page-1 requests asked for the same issue 42.
        assertEquals(listOf(42, 42), api.asked.filter { it.second == "1" }.map { it.first })
    }

    @Test
    fun offlineShowsNoConnectionUntilAReloadFindsANetwork() {
        online(false)
        val vm = WatchersViewModel(context, ContactsApi(FakeApi()), SavedStateHandle(mapOf("id" to 42, "number" to 7)))
        // NoConnection is a single object, so identity is checked.
        assertSame(WatchersViewModel.UiState.NoConnection, vm.uiState.value)
        online(true)
        // Reload checks the network again and switches to Success once it is connected.
        vm.reload()
        assertTrue(vm.uiState.value is WatchersViewModel.UiState.Success)
    }

    /** Each watcher shows as a contact row: its name, then its group and email. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun eachWatcherShowsAsAContactRow() {
        AppHost.useThisProcessChoreographer() // as a new process, after a job test in this JVM
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        val watcher = Contact(id = 3, name = "Ana Watcher", groupName = "Shop", email = "ana@example.com")
        val state = WatchersViewModel.UiState.Success(items = MutableStateFlow(PagingData.from(listOf(watcher))), number = 7)
        // No Compose compiler plugin in the test tree: the compiled composable takes the composer and a changed mask.
        val content = Class.forName("com.norletix.go_app.features.issues.view.details.watchers.WatchersScreenKt").methods.single { it.name == "WatchersContent" }
        showComposed(activity, view) { c, _ -> content.invoke(null, state, {}, {}, c, 0) }
        // Letting 100 ms of looper time pass lets the composition pick up the paging data before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The ComposeView's first child is the compose root that exposes the test hooks used here.
        val root = view.getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        // Unmerged semantics keep each Text node separate, so the name and the detail line are
        // checked as distinct texts.
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // A row shows the group and the email joined by " • " under the name.
        assertTrue(texts.toString(), "Ana Watcher" in texts && "Shop • ana@example.com" in texts)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anIssueWithoutIdIsRefused() {
        // A saved state without "id" is refused at construction with an IllegalArgumentException.
        WatchersViewModel(context, ContactsApi(FakeApi()), SavedStateHandle(mapOf("number" to 7)))
    }
}
