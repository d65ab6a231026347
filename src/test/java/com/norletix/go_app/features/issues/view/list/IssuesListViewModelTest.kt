/*
 * Builds a real IssuesListViewModel in Robolectric with a stored session (account 5, user 9), a
 * Wi-Fi network on the shadow ConnectivityManager, an in-memory filter store and dynamic proxies
 * for every Retrofit interface. On creation the view model reads the saved filters. The tests then
 * send chip and sheet events, idle the main looper so the launched work finishes, and inspect the
 * UI state, the store, and the arguments of the issue query made when a first page loads. The
 * argument positions checked (0, 9 and 12) follow the parameter order of the Retrofit query
 * method.
 */
package com.norletix.go_app.features.issues.view.list

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import com.norletix.go_app.core.domain.use_case.filters.DeleteAllFilterOptions
import com.norletix.go_app.core.domain.use_case.filters.DeleteFilterOptions
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases
import com.norletix.go_app.core.domain.use_case.filters.GetFilterOptions
import com.norletix.go_app.core.domain.use_case.filters.InsertFilterOptions
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.features.issues.domain.IssuesRepository
import com.norletix.go_app.features.selectors.assets.AssetsApi
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import com.norletix.go_app.features.selectors.labels.LabelsApi
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

/** Issues list: chip filters saved per user and account, the filter sheet, and the issue query they page with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssuesListViewModelTest {
    /** The saved filter store (a Room table in the app), keyed by user, account, screen and filter. */
    private class SavedFilters : FilterSelectionsRepository {
        /**
         * Keys are four-item lists compared by value, so the same user, account, screen and filter
         * always map to one entry, and a second insert replaces the first.
         */
        val store = mutableMapOf<List<Any>, Map<String, SelectorSheetOption>>()
        override suspend fun getFilters(userId: Int, accountId: Int, screen: String, filterKey: String) =
            store[listOf(userId, accountId, screen, filterKey)] ?: emptyMap()
        override suspend fun insertFilters(userId: Int, accountId: Int, screen: String, filterKey: String, selection: Map<String, SelectorSheetOption>) {
            store[listOf(userId, accountId, screen, filterKey)] = selection
        }
        override suspend fun deleteAll(userId: Int, accountId: Int, screen: String) {
            // Removes every filter of one user, account and screen by matching the first three key
            // items, and leaves other users' entries in place.
            store.keys.removeAll { it.take(3) == listOf(userId, accountId, screen) }
        }
        override suspend fun deleteFilters(userId: Int, accountId: Int, screen: String, filterKey: String) {
            store.remove(listOf(userId, accountId, screen, filterKey))
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val saved = SavedFilters()
    /** Arguments of each call to the Retrofit issues query. */
    private val issueQueries = mutableListOf<Array<Any?>>()

    /** Retrofit interfaces at the edge: only the issues query answers (an empty page); anything else fails. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> edge(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "get" -> { issueQueries += args; Response.success(emptyList<IssueDto>()) }
            "toString" -> type.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /**
     * Every option built here is selected and titled by its key.
     */
    private fun option(key: String) = SelectorSheetOption(key = key, title = UiText.DynamicString(key), selected = true)
    private fun savedFor(user: Int, filter: IssueFilters, vararg keys: String) {
        // 5 is the stored session's account id and IssueFilters is the screen key the view model
        // saves under (see the Asset assertion below), so the view model finds these entries when
        // it loads.
        saved.store[listOf(user, 5, "IssueFilters", filter.name)] = keys.associateWith { option(it) }
    }

    private fun viewModel(): IssuesListViewModel {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network a Wi-Fi transport before NetworkService is built from this
        // context.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val prefs = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
        // commit writes synchronously, so the account and user are in place before the view model
        // is built. Their ids, 5 and 9, are the first two parts of every saved-filter key.
        prefs.edit().putString("account", Gson().toJson(Account(id = 5))).putString("user", Gson().toJson(User(id = 9))).commit()
        val vm = IssuesListViewModel(
            SessionService(context, prefs), edge(com.norletix.go_app.repositories.vehicle.VehicleRepository::class.java),
            EquipmentRepository(edge(com.norletix.go_app.api.EquipmentApi::class.java)), edge(com.norletix.go_app.services.FileService::class.java),
            AssetsApi(edge(com.norletix.go_app.features.selectors.assets.RetrofitAssetsApi::class.java)),
            LabelsApi(edge(com.norletix.go_app.features.selectors.labels.RetrofitLabelsApi::class.java)),
            IssuePrioritiesApi(edge(com.norletix.go_app.features.issues.data.RetrofitIssuePrioritiesApi::class.java)),
            IssuesApi(edge(com.norletix.go_app.features.issues.data.RetrofitIssuesApi::class.java), edge(sdk.IssuesSdkApi::class.java)),
            ContactsApi(edge(com.norletix.go_app.features.selectors.contacts.RetrofitContactsApi::class.java)),
            FilterSelectionUseCases(GetFilterOptions(saved), InsertFilterOptions(saved), DeleteAllFilterOptions(saved), DeleteFilterOptions(saved)),
            NetworkService(context), SavedStateHandle(),
        )
        // Runs the startup work posted to the main looper, so uiState already reflects the saved
        // filters when a test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    private fun firstPageQuery(vm: IssuesListViewModel): Array<Any?> = runBlocking {
        (vm.getPagingRepository() as IssuesRepository).dataSource.load(PagingSource.LoadParams.Refresh(null, 10, false))
        issueQueries.last()
    }

    @Test
    fun savedFiltersOfTheUserNarrowTheListAndAnAppliedSheetIsSavedForThem() {
        savedFor(9, IssueFilters.Labels, "7")
        savedFor(10, IssueFilters.Labels, "8") // another user of the same account
        val vm = viewModel()
        // The cast fails the test if loading ended in any state other than Success.
        val state = vm.uiState.value as IssuesListViewModel.UiState.Success
        assertTrue(state.filterChips.getValue("Labels").active)
        assertFalse(state.filterChips.getValue("Asset").active)
        assertTrue(state.showClearFilter)

        // The chip click comes first because it picks the filter, Asset here, that the following
        // FilterSheetApply saves into.
        vm.onEvent(IssueListEvent.FilterChipClicked("Asset"))
        vm.onEvent(IssueListEvent.FilterSheetApply(mapOf("Truck 12" to option("Truck 12"))))
        shadowOf(Looper.getMainLooper()).idle()
        // The selection is saved under user 9 and account 5, and only the applied key is kept.
        assertEquals(setOf("Truck 12"), saved.store[listOf(9, 5, "IssueFilters", "Asset")]?.keys)
        val query = firstPageQuery(vm)
        assertEquals(listOf(7), query[9]) // labelIds
        assertEquals("Truck 12", query[12]) // assetName
    }

    @Test
    fun sheetOptionsAreMarkedFromTheirOwnFilterAndQuickFiltersResetAssignees() {
        savedFor(9, IssueFilters.Asset, "Truck 12")
        savedFor(9, IssueFilters.Labels, "7")
        savedFor(9, IssueFilters.Assigned, "3")
        val vm = viewModel()
        // Asset options read the Asset selection, not the Labels one.
        assertTrue(option("Truck 12").copy(selected = false).withAssetSelection(vm).selected)
        assertFalse(option("7").copy(selected = false).withAssetSelection(vm).selected)
        assertTrue(option("7").copy(selected = false).withLabelsSelection(vm).selected)

        // Applying the Unassigned quick filter clears the Assigned selection in memory and in the
        // store, and raises the reset warning flag.
        vm.onEvent(IssueListEvent.FilterChipClicked("Quick"))
        vm.onEvent(IssueListEvent.FilterSheetApply(mapOf(QuickFilter.Unassigned.name to option(QuickFilter.Unassigned.name))))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((vm.uiState.value as IssuesListViewModel.UiState.Success).showAssignmentFilterResetWarning)
        assertTrue(vm.allFilters.getValue(IssueFilters.Assigned).isEmpty())
        assertFalse(saved.store.containsKey(listOf(9, 5, "IssueFilters", "Assigned")))
        // Position 0 of the query carries a map of raw query parameters, where Unassigned becomes
        // the assigned-contacts-null condition with value 1.
        assertEquals(mapOf("q[assigned_contacts_id_null]" to "1"), firstPageQuery(vm)[0])

        // Clearing removes every saved filter of this user and screen. Only user 9's entries were
        // seeded here, so the whole store empties and the clear button state turns off.
        vm.onEvent(IssueListEvent.FilterChipClearClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(saved.store.isEmpty())
        assertFalse((vm.uiState.value as IssuesListViewModel.UiState.Success).showClearFilter)
    }

    @Test
    fun assigneesChosenAfterAQuickFilterResetThemAreSaved() {
        savedFor(9, IssueFilters.Assigned, "3")
        val vm = viewModel()
        vm.onEvent(IssueListEvent.FilterChipClicked("Quick"))
        vm.onEvent(IssueListEvent.FilterSheetApply(mapOf(QuickFilter.Unassigned.name to option(QuickFilter.Unassigned.name))))
        shadowOf(Looper.getMainLooper()).idle()

        // After the quick filter has cleared the assignees, a new Assigned choice must still be
        // written to the store.
        vm.onEvent(IssueListEvent.FilterChipClicked("Assigned"))
        vm.onEvent(IssueListEvent.FilterSheetApply(mapOf("4" to option("4"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("4"), saved.store[listOf(9, 5, "IssueFilters", "Assigned")]?.keys)
    }
}
