/*
 * Checks that the work order list view model turns the saved and chosen filters into query maps
 * for `WorkOrderApi.query`, and that its filter chips carry the counts from `getCounts`. The API
 * proxy records each query map and answers with an always-empty page, and it throws on any other
 * method. The loads may finish off the test thread, so the test polls with `until` while idling
 * the main looper before each assert.
 */
package com.norletix.go_app.view_models.work_order.tab.list

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.LaborTimeEntryApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.WorkOrderCounts
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** Work orders tab: the list's filter goes into the work order query, and the filter chips show the server's counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkOrderListViewModelTest {
    /**
     * Queries can be appended from a thread other than the test's, which polls this list, so a
     * copy-on-write list is used.
     */
    private val queries = CopyOnWriteArrayList<Map<*, *>>()

    /**
     * A Retrofit `Call` proxy that answers with a successful empty list, either returned from
     * `execute` or passed straight to the callback in `enqueue`. It gives a placeholder `Request`,
     * reports not executed and not canceled, and returns null for anything else.
     */
    private val emptyPage: Call<List<WorkOrder>> = Proxy.newProxyInstance(Call::class.java.classLoader, arrayOf(Call::class.java)) { call, m, args ->
        when (m.name) {
            "execute" -> Response.success(emptyList<WorkOrder>())
            "enqueue" -> @Suppress("UNCHECKED_CAST") (args!![0] as Callback<List<WorkOrder>>).onResponse(call as Call<List<WorkOrder>>, Response.success(emptyList()))
            "request" -> Request.Builder().url("http://localhost/").build()
            "isExecuted", "isCanceled" -> false
            else -> null
        }
    } as Call<List<WorkOrder>>

    /**
     * Polls up to 60 times, about 3 s with the 50 ms sleeps, and returns quietly on timeout, so
     * the assert that follows reports the failure.
     */
    private fun until(check: () -> Boolean) {
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test
    fun aChosenFilterIsQueriedAndTheChipsCarryTheCounts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("wo-list", Context.MODE_PRIVATE)
        // User contact id 12 is the value the "mine" filter is expected to query on.
        prefs.edit().putString("account", Gson().toJson(Account())).putString("user", Gson().toJson(User(contactId = 12))).commit()
        val session = SessionService(context, prefs)
        // Saves `MINE` as the filter before the view model exists, so it is the first filter
        // queried.
        session.workOrderFilter = Filter.MINE
        // `query` records its first argument, the map of query parameters, and returns the empty
        // page; `getCounts` returns fixed counts; any other call fails.
        val api = Proxy.newProxyInstance(WorkOrderApi::class.java.classLoader, arrayOf(WorkOrderApi::class.java)) { _, m, args ->
            when (m.name) {
                "query" -> emptyPage.also { queries += args!![0] as Map<*, *> }
                "getCounts" -> WorkOrderCounts(assigned = 4, mine = 2, unassigned = 7, watching = 1)
                else -> error("not expected: ${m.name}")
            }
        } as WorkOrderApi
        val laborApi = Proxy.newProxyInstance(LaborTimeEntryApi::class.java.classLoader, arrayOf(LaborTimeEntryApi::class.java)) { _, _, _ -> error("unused") } as LaborTimeEntryApi
        // The `completed` argument adds `q[work_order_status_completed_eq]=1` to every query.
        val vm = WorkOrderListViewModel(session, SavedStateHandle(mapOf("com.norletix.go_app.completed" to true)), WorkOrderRepository(api, api, laborApi))
        // Gives both LiveData an active observer, as a screen would, so that `value` can be read
        // in the checks.
        vm.workOrders.observeForever { }
        vm.counts.observeForever { }

        // The saved filter is the first one queried, within completed work orders.
        vm.loadWorkOrders(null)
        until { queries.isNotEmpty() && vm.counts.value?.mine == 2 }
        assertEquals(mapOf(
            "q[work_order_status_completed_eq]" to "1",
            "q[contact_id_or_issues_issue_assignments_contact_id_or_work_order_sub_line_items_item_id_eq]" to "12",
        ), queries.last())

        vm.workOrderFilterSelected(Filter.UNASSIGNED)
        until { queries.size >= 2 && vm.counts.value?.mine == 2 }
        // Switching to `UNASSIGNED` replaces the contact id condition with `q[contact_id_null]`,
        // while the completed condition stays.
        assertEquals(mapOf("q[work_order_status_completed_eq]" to "1", "q[contact_id_null]" to "1"), queries.last())
        val chips = vm.buildFilterUIModels()
        assertEquals(listOf(Filter.UNASSIGNED), chips.filter { it.isSelected }.map { it.filter })
        // Chip counts follow chip order: mine 2, assigned 4, watching 1, unassigned 7, then a
        // fifth chip whose count is blank.
        assertEquals(listOf("2", "4", "1", "7", ""), chips.map { it.count })
    }
}
