/*
 * Tests PartListViewModel with its real use cases over fakes for parts and saved filters. Saved
 * filters live in a map keyed by user, account, screen and filter key; getParts records the query
 * parameters of every fetch. Session ids come from account and user JSON in preferences. The one
 * test walks three steps in order, checking the last fetch's parameters, the stored filters and
 * the list state after each: a saved category restored on open, an availability filter applied and
 * saved, and clear all.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingData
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
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.repository.PartCategoriesRepository
import com.norletix.go_app.features.parts.list.domain.repository.PartLocationsRepository
import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository
import com.norletix.go_app.features.parts.list.domain.use_case.GetPart
import com.norletix.go_app.features.parts.list.domain.use_case.GetPartCategories
import com.norletix.go_app.features.parts.list.domain.use_case.GetPartLocations
import com.norletix.go_app.features.parts.list.domain.use_case.GetParts
import com.norletix.go_app.features.parts.list.domain.use_case.PartsUseCases
import com.norletix.go_app.features.parts.list.domain.use_case.UpdatePartUpc
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Parts list (Compose): saved filters come back on open, applying a filter saves it and refetches, clear all drops them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartListViewModelTest {
    /**
     * Any call on this proxy fails the test with the method's name, for repositories the view
     * model must not touch here.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not expected: ${m.name}") } as T

    /**
     * The key is "user/account/screen/filterKey", so the test can preload and read selections by
     * that string.
     */
    private class Filters : FilterSelectionsRepository {
        val saved = mutableMapOf<String, Map<String, SelectorSheetOption>>()
        /**
         * deleteAll only records its arguments; it leaves saved alone, so the test checks the call
         * itself.
         */
        var deletedAllFor: List<Any>? = null
        /**
         * Nothing saved for a key reads as an empty map.
         */
        override suspend fun getFilters(userId: Int, accountId: Int, screen: String, filterKey: String) =
            saved["$userId/$accountId/$screen/$filterKey"] ?: emptyMap()
        override suspend fun insertFilters(userId: Int, accountId: Int, screen: String, filterKey: String, selection: Map<String, SelectorSheetOption>) {
            saved["$userId/$accountId/$screen/$filterKey"] = selection
        }
        override suspend fun deleteAll(userId: Int, accountId: Int, screen: String) {
            deletedAllFor = listOf(userId, accountId, screen)
        }
        /**
         * deleteFilters does nothing here.
         */
        override suspend fun deleteFilters(userId: Int, accountId: Int, screen: String, filterKey: String) = Unit
    }

    /**
     * Every member goes to a proxy that fails the test, except getParts.
     */
    private class Parts : PartsRepository by (Proxy.newProxyInstance(PartsRepository::class.java.classLoader, arrayOf(PartsRepository::class.java)) { _, _, _ -> error("unused") } as PartsRepository) {
        val asked = mutableListOf<Map<String, String>>()
        // Records each fetch's parameters and returns an empty page, so only the query is checked.
        override suspend fun getParts(selectedPartLocationId: Int?, params: Map<String, String>, page: Int, loadSize: Int): Flow<PagingData<Part>> {
            asked += params
            return flowOf(PagingData.empty())
        }
    }

    @Test
    fun filtersAreRestoredAppliedSavedAndCleared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("parts-test", Context.MODE_PRIVATE)
        // Account 5 and user 9 become the session's ids and the "9/5" prefix of every filter key.
        prefs.edit().putString("account", Gson().toJson(Account(id = 5))).putString("user", Gson().toJson(User(id = 9))).commit()
        val filters = Filters()
        // A category already saved under PART_CATEGORY for this user and account, before the view
        // model exists.
        filters.saved["9/5/PartsFilters/PART_CATEGORY"] = mapOf("3" to SelectorSheetOption("3", UiText.DynamicString("Filters")))
        val parts = Parts()
        val repo: FilterSelectionsRepository = filters
        // Restoring saved filters and the first fetch start on creation.
        val vm = PartListViewModel(
            SessionService(context, prefs),
            PartsUseCases(GetPart(parts), GetParts(parts), UpdatePartUpc(parts), GetPartCategories(unused<PartCategoriesRepository>()), GetPartLocations(unused<PartLocationsRepository>())),
            FilterSelectionUseCases(GetFilterOptions(repo), InsertFilterOptions(repo), DeleteAllFilterOptions(repo), DeleteFilterOptions(repo)),
            Dispatchers.Unconfined,
        )
        // Runs pending main-looper work so the view model's loads finish before each assertion.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // The saved category comes back and the first fetch carries it with the default sort.
        assertEquals(mapOf("q[s]" to "number asc", "q[part_category_id_in_s]" to "3"), parts.asked.last())
        // A restored filter alone is enough to offer clear all.
        assertTrue(vm.listState.value.showClearAllFilterButton)

        // Opening the availability filter shows its sheet with that filter's options.
        vm.onEvent(PartsListEvent.OnFilterClicked("PART_AVAILABILITY"))
        assertTrue(vm.listState.value.showBottomSheet)
        // getValue fails the test if the sheet has no IN_STOCK option.
        vm.onEvent(PartsListEvent.OnOptionClicked(vm.listState.value.filterSheetState.options.getValue("IN_STOCK")))
        vm.onEvent(PartsListEvent.OnApplyClicked)
        idle()
        // Applying closes the sheet.
        assertFalse(vm.listState.value.showBottomSheet)
        // The selection is saved under PART_AVAILABILITY with the same user and account.
        assertEquals(listOf("IN_STOCK"), filters.saved["9/5/PartsFilters/PART_AVAILABILITY"]?.keys?.toList())
        assertEquals("true", parts.asked.last()["q[in_stock]"])
        // The new fetch keeps the restored category beside the new in-stock flag.
        assertEquals("3", parts.asked.last()["q[part_category_id_in_s]"])

        vm.onEvent(PartsListEvent.OnFilterChipClearAllClicked)
        idle()
        // Clear all deletes every saved filter for this user, account and screen at once.
        assertEquals(listOf<Any>(9, 5, "PartsFilters"), filters.deletedAllFor)
        // Only the default sort is left, and the clear-all button is hidden.
        assertEquals(mapOf("q[s]" to "number asc"), parts.asked.last())
        assertFalse(vm.listState.value.showClearAllFilterButton)
    }
}
