/*
 * Tests the tire edit form's view model through a real TireRepositoryImpl over a fake TireApi,
 * which records every updateTire call in patched and throws from it while failUpdate is set.
 * open() builds the view model for vehicle 1 and tire 5. It starts collecting effects on the main
 * dispatcher, then idles the Robolectric main looper so the initial load has finished before any
 * assertion. Each test sends events and idles the looper again so the launched save or removal
 * runs. It then checks the recorded API calls and the ordered effects.
 */
package com.norletix.go_app.features.tires.presentation.form

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.api.PartApi
import com.norletix.go_app.features.tires.data.remote.TireApi
import com.norletix.go_app.features.tires.data.repository.TireRepositoryImpl
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.Event
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norletix.go_app.testing.fake

/** Tires: the edit form loads the vehicle's tire, saves the edited tire and removes (unmounts) it, through the real tire repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TireFormScreenViewModelTest {
    /**
     * Tire 5 sits at position 11 with a meter of 100. Each test expects it back unchanged except
     * for the one field its action edits.
     */
    private val tire = Tire(id = 5, currentMeter = 100.0, installedAt = "2024-01-02T00:00:00Z", tirePositionId = 11,
        pressureHealth = Tire.Health.Normal, treadDepthHealth = Tire.Health.Normal)
    private val position = TirePosition(11, "FL", "Front Left", tire)
    /**
     * Axle config 3 holds one axle with this single position. The fakes answer only getVehicle and
     * getAxleConfig, so the tire the form loads can only come from here.
     */
    private val config = AxleConfig(3, "Truck", listOf(Axle(1, "Front", true, 1, listOf(position), "steer")), null)
    /**
     * Each updateTire call is stored as (first argument, tire sent). The tests expect the first
     * argument to be the tire id, 5.
     */
    private val patched = mutableListOf<Pair<Any?, Tire>>()
    /**
     * The fake reads this each time updateTire is called, and a test sets it before open().
     */
    private var failUpdate = false

    private fun open(): Pair<TireFormScreenViewModel, List<Effect>> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The fake dispatches on the method name. Any call other than the two handled fails the
        // test through error(name), so an unexpected endpoint cannot pass silently.
        val api = fake<TireApi> { name, args ->
            when (name) {
                "getAxleConfig" -> config.also { assertEquals(3, args[0]) }
                "updateTire" -> if (failUpdate) throw RuntimeException("500") else (args[1] as Tire).also { patched += args[0] to it }
                else -> error(name)
            }
        }
        // Only getVehicle for id 1 is answered, with a vehicle carrying the same axle config.
        val vehicles = fake<VehicleRepository> { name, args ->
            if (name == "getVehicle" && args[0] == 1) Vehicle(id = 1, axleConfig = config) else error(name)
        }
        // The saved-state keys give the vehicle and tire ids. The part repository runs over an
        // empty fake PartApi, and the session reads the "t4" shared preferences.
        val vm = TireFormScreenViewModel(
            SavedStateHandle(mapOf("vehicle_id" to 1, "tire_id" to 5)), vehicles, TireRepositoryImpl(api),
            PartRepository(fake<PartApi>()), SessionService(context, context.getSharedPreferences("t4", Context.MODE_PRIVATE)),
        )
        val effects = mutableListOf<Effect>()
        // Collection starts before the looper is idled, so effects sent during the initial load
        // are recorded too.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        // Runs the main-thread work queued so far, letting the load complete before open()
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        return vm to effects
    }

    @Test
    fun editedTireIsSavedAndTheFormCloses() {
        val (vm, effects) = open()
        assertEquals(tire, vm.state.value.tire)
        assertFalse(vm.state.value.isLoading)
        // The tread depth edit below does not appear in the expected update. Only the meter,
        // "1200" parsed to 1200.0, changes in the tire sent.
        vm.onEvent(Event.TireMeterUpdated("1200"))
        vm.onEvent(Event.TreadDepthUpdated("7.5"))
        vm.onEvent(Event.Save)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one update, for tire id 5, with only currentMeter changed from 100.0 to 1200.0.
        assertEquals(listOf<Pair<Any?, Tire>>(5 to tire.copy(currentMeter = 1200.0)), patched)
        // The order matters: the progress toast, then SaveCompleted, the success toast, and
        // finally Dismiss.
        assertEquals(
            listOf(Effect.ShowToast(UiText.StringResource(R.string.updating_tire)), Effect.SaveCompleted,
                Effect.ShowToast(UiText.StringResource(R.string.tire_updated)), Effect.Dismiss),
            effects,
        )
    }

    @Test
    fun removingAsksFirstThenUnmountsTheTireAtItsPosition() {
        val (vm, effects) = open()
        // An unconfirmed removal only opens the ConfirmDelete dialog and sends nothing to the API.
        vm.onEvent(Event.RemoveFromVehicle(confirmed = false))
        assertEquals(TireFormScreenContract.State.Dialog.ConfirmDelete, vm.state.value.dialog)
        assertEquals(emptyList<Pair<Any?, Tire>>(), patched)
        vm.onEvent(Event.RemoveFromVehicle(confirmed = true))
        shadowOf(Looper.getMainLooper()).idle()
        // Unmounting is expressed as an update of tire 5 with installedAt cleared to null.
        assertEquals(listOf<Pair<Any?, Tire>>(5 to tire.copy(installedAt = null)), patched)
        // Toasts are filtered out so the check covers only TireRemoved, carrying both the tire and
        // its position, followed by Dismiss.
        assertEquals(listOf(Effect.TireRemoved(tire, position), Effect.Dismiss), effects.filter { it !is Effect.ShowToast })
    }

    @Test
    fun aFailedSaveShowsTheErrorAndNeverReportsCompletion() {
        // Must be set before open(), because the save runs against this same fake.
        failUpdate = true
        val (vm, effects) = open()
        vm.onEvent(Event.Save)
        shadowOf(Looper.getMainLooper()).idle()
        // Only toasts are compared: the progress toast comes first, then the error toast.
        assertEquals(
            listOf(Effect.ShowToast(UiText.StringResource(R.string.updating_tire)), Effect.ShowToast(UiText.StringResource(R.string.error_updating_tire))),
            effects.filterIsInstance<Effect.ShowToast>(),
        )
        // After the failure, SaveCompleted was never emitted and the form is not left loading.
        assertFalse(effects.contains(Effect.SaveCompleted) || vm.state.value.isLoading)
    }
}
