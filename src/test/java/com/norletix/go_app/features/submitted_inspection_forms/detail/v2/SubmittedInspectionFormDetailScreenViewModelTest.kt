/*
 * Tests the submitted-form detail view model with dynamic-proxy fakes: the form API answers only
 * `get(5)`, the vehicle repository records each requested id, and any other call throws with the
 * method name. `open` builds the real repository around those fakes, starts collecting effects on
 * the main dispatcher, and then drains the Robolectric main looper so loading has finished before
 * any assertion. The first test checks the loaded state, then sends ViewDetail and BackClicked and
 * expects their effects in that order. The second checks that a form with no vehicle id leaves the
 * form unset and never asks for a vehicle.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenContract.Effect
import com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenContract.Event
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.usecase.InspectionQueueUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Submitted inspection forms: the detail screen loading a submitted form and its vehicle, and opening an item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmittedInspectionFormDetailScreenViewModelTest {
    /**
     * Builds a `java.lang.reflect.Proxy` for interface T that routes every call to `answer` with
     * its Method and arguments; a null argument array, as for no-arg methods, becomes empty so
     * `answer` never receives null.
     */
    private inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m, a ?: arrayOf()) } as T

    /**
     * Collects every id passed to `getVehicle`; JUnit makes a new instance per test, so each test
     * starts with an empty list.
     */
    private val askedVehicles = mutableListOf<Any?>()

    private fun open(form: SubmittedInspectionForm): Pair<SubmittedInspectionFormDetailScreenViewModel, List<Effect>> {
        // Only `get` with id 5 returns the form; any other method or argument throws with the
        // call's name and arguments, so an unexpected API call surfaces in the failure.
        val api = fake<SubmittedInspectionFormApi> { m, a -> if (m.name == "get" && a[0] == 5) form else error("${m.name} ${a.toList()}") }
        // Both DAOs and the queue use case throw on any call.
        val repository = SubmittedInspectionFormRepository(fake<CommentDao> { m, _ -> error(m.name) }, fake<SubmittedInspectionFormDao> { m, _ -> error(m.name) },
            InspectionQueueUseCase(fake { m, _ -> error(m.name) }), api)
        val vehicles = fake<VehicleRepository> { m, a -> if (m.name == "getVehicle") { askedVehicles += a[0]; Vehicle(id = a[0] as Int) } else error(m.name) }
        // The saved-state id 5 is the one id the API fake answers.
        val vm = SubmittedInspectionFormDetailScreenViewModel(SavedStateHandle(mapOf("id" to 5)), repository, vehicles)
        val effects = mutableListOf<Effect>()
        // Collection starts before the looper is drained, so effects emitted during or after
        // loading are all captured.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        // Runs all queued main-looper work, including the load, before `open` returns.
        shadowOf(Looper.getMainLooper()).idle()
        return vm to effects
    }

    @Test
    fun loadsTheFormAndItsVehicleThenOpensAnItemWithTheirIds() {
        // With vehicleId 3, the vehicle fake is asked for 3 and returns `Vehicle(id = 3)`.
        val form = SubmittedInspectionForm(id = 5, vehicleId = 3)
        val (vm, effects) = open(form)
        assertEquals(form, vm.state.value.submittedInspectionForm)
        assertEquals(3, vm.state.value.vehicle?.id)
        assertFalse(vm.state.value.isLoading)
        vm.onEvent(Event.ViewDetail(SubmittedInspectionItem(id = 9L)))
        vm.onEvent(Event.BackClicked)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewDetail carries form id 5, item id 9 and vehicle id 3, and it must precede GoBack.
        assertEquals(listOf(Effect.ViewDetail(5, 9L, 3), Effect.GoBack), effects)
    }

    @Test
    fun aFormWithoutAVehicleLeavesTheScreenEmpty() {
        val (vm, effects) = open(SubmittedInspectionForm(id = 5))
        assertNull(vm.state.value.submittedInspectionForm)
        assertFalse(vm.state.value.isLoading)
        // An empty list proves `getVehicle` was never called for a form without a vehicle id.
        assertEquals(emptyList<Any?>(), askedVehicles)
        assertEquals(emptyList<Effect>(), effects)
    }
}
