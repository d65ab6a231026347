/*
 * Tests the issue details view model with fake Retrofit interfaces built as dynamic proxies. The
 * fakes serve one open issue, number 7, on vehicle 4, and they record each resolve request. The
 * test signs in an account through SharedPreferences and builds the view model for issue 42. It
 * collects the view model's one-off events, then opens the resolve sheet and picks the service
 * entry action. Next it resolves with a note, and then repeats the resolve while the fake throws.
 * Each step drains the main looper before checking the state or events.
 */
package com.norletix.go_app.features.issues.view.details

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Issues: an issue's details, its resolve options (from the vehicle's permissions) and resolving it with a note. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDetailsViewModelTest {
    /**
     * Each resolve call as its first two arguments, the issue id and the request body.
     */
    private val resolved = mutableListOf<Pair<Any?, Any?>>()
    /**
     * When set, the fake resolve throws an IOException, standing in for a failed request.
     */
    private var refuseResolve = false
    /**
     * The create permission on service_entries is what lets the resolve sheet offer a service
     * entry.
     */
    private val vehicle = Vehicle(id = 4, name = "Truck 4", permissions = hashMapOf("create" to hashMapOf("service_entries" to true)))

    /** Retrofit interfaces at the edge: one open issue on vehicle 4; resolve records its body (or fails when refused). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> edge(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "read" -> Response.success(IssueDto(id = 42, number = "7", state = "open", assetId = 4, assetType = "Vehicle", summary = "Flat tyre"))
            "query" -> emptyList<Any>()
            "getVehicle" -> vehicle
            "resolve" -> { if (refuseResolve) throw java.io.IOException("offline"); resolved += args[0] to args[1]; Unit }
            "toString" -> type.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    @Test
    fun resolveMenuOffersAServiceEntryAndResolvingWithANoteReloadsTheList() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val prefs = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
        // SessionService reads the signed-in account from this key as JSON; commit writes it
        // synchronously before the view model is built.
        prefs.edit().putString("account", Gson().toJson(Account(id = 5))).commit()
        // The id 42 in the saved state is the issue the fake read returns.
        val vm = IssueDetailsViewModel(
            SavedStateHandle(mapOf("id" to 42)), CustomFieldRepository(edge(com.norletix.go_app.api.CustomFieldApi::class.java)),
            edge(com.norletix.go_app.repositories.vehicle.VehicleRepository::class.java),
            EquipmentRepository(edge(com.norletix.go_app.api.EquipmentApi::class.java)),
            IssuesApi(edge(com.norletix.go_app.features.issues.data.RetrofitIssuesApi::class.java), edge(sdk.IssuesSdkApi::class.java)),
            SessionService(context, prefs),
        )
        val events = mutableListOf<IssueDetailViewEvent>()
        // Events are collected in the view model's own scope, so they arrive as the looper runs.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        // Running queued main-looper work lets the view model's launched loads and actions finish
        // before each check.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertEquals(false, (vm.state.value as IssueDetailsState.Success).reloadList)

        vm.onEvent(IssueDetailEvent.ResolveClicked)
        // The sheet lists service entry, note and close in that order; the service entry option
        // appears because of the vehicle's permission.
        assertEquals(
            IssueSheetState.ResolveSheet(listOf(ResolveAction.ServiceEntry, ResolveAction.Note, ResolveAction.Close)),
            (vm.state.value as IssueDetailsState.Success).sheetState,
        )
        vm.onEvent(IssueDetailEvent.ResolveWithAction(ResolveAction.ServiceEntry))
        idle()
        // Choosing a service entry only emits AddServiceEntry with the issue id and its vehicle;
        // no resolve request is recorded.
        assertEquals(listOf<IssueDetailViewEvent>(IssueDetailViewEvent.AddServiceEntry(42, vehicle)), events)

        vm.onEvent(IssueDetailEvent.ResolveWithNote("new tyre fitted"))
        idle()
        // A note resolve sends the issue's number and the note for id 42, then marks the list for
        // reload and emits the survey event last.
        assertEquals(listOf<Pair<Any?, Any?>>(42 to mapOf("number" to "7", "note" to "new tyre fitted")), resolved)
        assertTrue((vm.state.value as IssueDetailsState.Success).reloadList)
        assertEquals(IssueDetailViewEvent.ShowResolveWithNoteSprigEvent, events.last())

        refuseResolve = true
        vm.onEvent(IssueDetailEvent.ResolveWithNote("again"))
        idle()
        // A failing resolve leaves the Success state in place, with the failure message resource
        // set.
        assertEquals(R.string.issue_failed_to_resolve, (vm.state.value as IssueDetailsState.Success).actionFailureMessageResId)
        // Unregisters the view model from the default EventBus so it does not stay subscribed
        // after the test.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(vm)
    }
}
