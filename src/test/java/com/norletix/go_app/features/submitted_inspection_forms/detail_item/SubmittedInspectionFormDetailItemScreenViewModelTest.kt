/*
 * Tests the submitted-item detail view model with real issue, inspection-form and submitted-form
 * repositories, an in-memory Room database, a real CacheRepository, and proxy fakes for the remote
 * APIs and DAOs. `open` puts vehicle 3, submitted form 5 and an item id into saved state. The
 * submitted-form API resumes on a later main-looper turn with form 5, which points at form 70 and
 * holds items 21 and 22. The form API, asked for vehicle 3 and form 70, returns items keyed "a"
 * and "b" and three issues. The first test expects item 22 with the one open issue on "b", then
 * ViewIssue and ShowImage effects in order; the second uses an item absent from the form and
 * expects a single ShowToast.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenContract.Effect
import com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenContract.Event
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.InspectionQueueUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Submitted inspection forms: one submitted item's detail, with its vehicle and the open issue of its form item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmittedInspectionFormDetailItemScreenViewModelTest {
    /**
     * The default answer throws with the method name, so `fake<X>()` yields a stub that fails on
     * any call.
     */
    private inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any? = { m, _ -> error(m.name) }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m, a ?: arrayOf()) } as T

    /**
     * Answers each remote-config call with a value picked by its return type: false, 0L, 0.0, an
     * empty string, an empty list, or otherwise null. It is passed to all five FlagProvider slots.
     */
    private val noFlags = fake<RemoteConfigRepository> { m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; java.lang.Long.TYPE -> 0L; java.lang.Double.TYPE -> 0.0; String::class.java -> ""; List::class.java -> emptyList<String>(); else -> null }
    }

    /**
     * Builds an issue tied to a form item only by version key, with the given state.
     */
    private fun issue(versionKey: String, state: String) = InspectionItemIssue().apply { inspectionItem = InspectionItem(versionKey = versionKey); this.state = state }
    /**
     * Kept as a field so `assertSame` can check that the view model surfaces this exact instance.
     */
    private val openOnB = issue("b", "open")

    private fun open(itemId: Long): Pair<SubmittedInspectionFormDetailItemScreenViewModel, List<Effect>> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = SessionService(context, context.getSharedPreferences("t1-item", Context.MODE_PRIVATE))
        // Room throws on main-thread queries unless they are allowed, and this test runs the whole
        // load on the main looper.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val formApi = fake<InspectionFormApi> { m, a ->
            check(a[0] == 3 && a[1] == 70)
            when (m.name) {
                "get" -> InspectionForm(id = 70, inspectionItems = listOf(InspectionItem(versionKey = "a"), InspectionItem(versionKey = "b")))
                "getInspectionItemIssues" -> listOf(issue("a", "open"), issue("b", "closed"), openOnB)
                else -> error(m.name)
            }
        }
        val cache = CacheRepository(context, AnalyticsService(context, FeatureFlags(FlagProvider(noFlags, noFlags, noFlags, noFlags, noFlags)), session), session, false)
        val submitted = SubmittedInspectionFormRepository(fake<CommentDao>(), fake<SubmittedInspectionFormDao>(), InspectionQueueUseCase(fake()), fake<SubmittedInspectionFormApi> { m, a ->
            check(m.name == "get" && a[0] == 5)
            // Answered on a later turn of the main looper, as the network would, so the screen is already listening.
            @Suppress("UNCHECKED_CAST") val answer = a.last() as Continuation<Any?>
            Handler(Looper.getMainLooper()).post { answer.resume(SubmittedInspectionForm(id = 5, inspectionForm = InspectionForm(id = 70), submittedInspectionItems = arrayListOf(SubmittedInspectionItem(id = 21), SubmittedInspectionItem(id = 22)))) }
            // Returning `COROUTINE_SUSPENDED` tells the caller that the result will come through
            // the continuation, so the load stays suspended until the posted runnable resumes it.
            COROUTINE_SUSPENDED
        })
        val vm = SubmittedInspectionFormDetailItemScreenViewModel(
            SavedStateHandle(mapOf<String, Any>("vehicle_id" to 3, "inspection_form_id" to 5, "inspection_item_id" to itemId)),
            fake<VehicleRepository> { m, a -> check(m.name == "getVehicle"); Vehicle(id = a[0] as Int) },
            IssueRepository(database, fake(), fake()), InspectionFormRepository(database, formApi, cache), submitted)
        val effects = mutableListOf<Effect>()
        // Effects are collected before the looper is drained, so the ShowToast emitted at the end
        // of a failed load is captured.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return vm to effects
    }

    @Test
    fun showsTheItemItsVehicleAndTheOpenIssueOfTheMatchingFormItem() {
        val (vm, effects) = open(22L)
        val state = vm.state.value
        assertEquals(22L, state.submittedInspectionItem?.id)
        assertEquals(3, state.vehicle?.id)
        // Identity, not equality, distinguishes `openOnB` from the other issues.
        assertSame(openOnB, state.issue)
        assertFalse(state.isLoading)
        vm.onEvent(Event.ViewIssue(openOnB))
        vm.onEvent(Event.ShowImage("https://img/1.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        // Both effects must arrive in the order their events were sent.
        assertEquals(listOf(Effect.ViewIssue(openOnB), Effect.ShowImage("https://img/1.jpg")), effects)
    }

    @Test
    fun anItemMissingFromTheFormEndsInAToast() {
        // Id 99 is not among the form's items 21 and 22.
        val (vm, effects) = open(99L)
        assertNull(vm.state.value.submittedInspectionItem)
        assertFalse(vm.state.value.isLoading)
        // Exactly one effect is emitted, and it is a toast.
        assertTrue(effects.single() is Effect.ShowToast)
    }
}
