/*
 * Runs TiresInspectionItemViewModel through its Event stream and reads both its state and the
 * effects it emits. The open helper wires a proxy TireRepository and starts a collector that
 * records every effect in order, so a test can check the last ResultUpdated or count the effects.
 * Saved readings move into the axle config when SetAxleConfig arrives. Typed text updates the
 * tires and the result, while separate events recompute the per-tire errors and the failed flag.
 */
package com.norletix.go_app.view_models.inspection

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Effect
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.State.TireError
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item.RequirementSettings
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Inspections: the tires inspection item, its pressure and tread readings checked against the item's ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TiresInspectionItemViewModelTest {
    /**
     * The keys that the saved result and the error map use for tire 1 and tire 2.
     */
    private val left = "tire_id_1_position_1L"
    private val right = "tire_id_2_position_1R"
    private fun tire(id: Int) = Tire(id = id, pressureHealth = Tire.Health.Normal, treadDepthHealth = Tire.Health.Normal)
    /**
     * Layout 7 has one axle, with tire 1 in the left position and tire 2 in the right.
     */
    private val config = AxleConfig(7, "Car", listOf(Axle(1, "Front", true, 0,
        listOf(TirePosition(3, "L", "Left", tire(1)), TirePosition(4, "R", "Right", tire(2))), "steer")), null)

    /** Answers only createMissingTires; every other call fails the test. */
    private fun repository(missing: AxleConfig?) = Proxy.newProxyInstance(TireRepository::class.java.classLoader, arrayOf(TireRepository::class.java)) { _, method, _ ->
        if (method.name == "createMissingTires") missing else error("unexpected ${method.name}")
    } as TireRepository

    /**
     * Returns the view model together with the list its effects go into. missing is what
     * createMissingTires answers.
     */
    private fun open(missing: AxleConfig? = null): Pair<TiresInspectionItemViewModel, List<Effect>> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val vm = TiresInspectionItemViewModel(repository(missing), SessionService(context, context.getSharedPreferences("t1", Context.MODE_PRIVATE)))
        val effects = mutableListOf<Effect>()
        // Main.immediate starts the collector at once on the main thread, so it is subscribed
        // before the first event is sent.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        return vm to effects
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * single fails unless exactly one tire has the given id.
     */
    private fun AxleConfig.tire(id: Int) = tires.single { it.id == id }

    @Test
    fun savedReadingsAreRestoredCheckedAndEditedIntoTheResult() {
        val (vm, effects) = open()
        // Readings are kept as text: tire 2 has a tread of 3 and tire 1 a pressure of 120.
        val saved = TireReadingInspectionResult(config, tireTread = mapOf(right to "3"), tirePressure = mapOf(left to "120"))
        vm.onEvent(Event.Initialize(SubmittedInspectionItem(
            inspectionItem = InspectionItem(required = true, requirementSettings = RequirementSettings(true, 100.0, 30.0, true, 20.0, 4.0)),
            result = SubmittedInspectionItemResult(value = SubmittedInspectionItemResult.Value.TireReadingValue(saved)),
            submittedInspectionFormId = 11)))
        // The test expects the saved readings to be applied to the layout given here.
        vm.onEvent(Event.SetAxleConfig(config))
        var state = vm.state.value
        assertEquals(120.0, state.editableAxleConfig!!.tire(1).pressure)
        assertEquals(3.0, state.editableAxleConfig!!.tire(2).treadDepth)
        // Under the limits the test expects, 120 is over 100 and 3 is under 4. Each gives one
        // error on its own tire and fails the item.
        assertEquals(TireError(pressureError = TireError.Error.Over(100.0)), state.errors[left])
        assertEquals(TireError(treadDepthError = TireError.Error.Under(4.0)), state.errors[right])
        assertTrue(state.isFailed)

        // A typed pressure goes into the result; text that is no number leaves the reading as it was.
        vm.onEvent(Event.UpdateTirePressure(left, "80"))
        // This text is not a number, so the pressure stays at 80.
        vm.onEvent(Event.UpdateTirePressure(left, "abc"))
        vm.onEvent(Event.UpdateTirePressureErrorState(left))
        vm.onEvent(Event.UpdateTireTread(right, "5"))
        vm.onEvent(Event.UpdateTireTreadErrorState(right))
        // Lets queued work emit the ResultUpdated effects.
        idle()
        state = vm.state.value
        assertEquals(80.0, state.editableAxleConfig!!.tire(1).pressure)
        assertEquals(TireError(), state.errors[left])
        assertEquals(TireError(), state.errors[right])
        val last = effects.last() as Effect.ResultUpdated
        // Result values are written back as Double text, so 80 becomes 80.0.
        assertEquals(mapOf(left to "80.0"), last.result.tirePressure)
        assertEquals(mapOf(right to "5.0"), last.result.tireTread)
        // This event recomputes the failed flag. With both readings back in range, the flag
        // clears.
        vm.onEvent(Event.UpdateFailedState)
        assertFalse(vm.state.value.isFailed)

        // A cleared field drops that tire from the result; a pressure under the minimum fails the item.
        vm.onEvent(Event.UpdateTireTread(right, ""))
        vm.onEvent(Event.UpdateTirePressure(right, "29.5"))
        vm.onEvent(Event.UpdateFailedState)
        idle()
        assertNull(vm.state.value.editableAxleConfig!!.tire(2).treadDepth)
        // Tire 2 still has a pressure, so it stays in the pressure map beside tire 1.
        assertEquals(mapOf(left to "80.0", right to "29.5"), (effects.last() as Effect.ResultUpdated).result.tirePressure)
        assertTrue(vm.state.value.isFailed)
    }

    @Test
    fun axleConfigChoicesAndMissingTires() {
        // Here createMissingTires answers with the full two-tire layout.
        val (vm, effects) = open(missing = config)
        // A dropdown click while no tires are fitted asks for a layout choice.
        vm.onEvent(Event.AxleConfigDropdownClicked)
        // Without a vehicle no config can be made: a toast, and loading ends.
        vm.onEvent(Event.SelectVehicleConfig(AxleConfigTemplate(5, "Truck", false, axlesCountRequired = false)))
        idle()
        // The effects are exactly the choice effect and then the toast, in that order.
        assertEquals(listOf(Effect.ChooseAxleConfig, Effect.ShowToast(UiText.StringResource(R.string.failed_to_create_axle_config))), effects)
        assertFalse(vm.state.value.isLoading)

        // The same layout, but its only position has no tire.
        val empty = AxleConfig(7, "Car", listOf(Axle(1, "Front", true, 0, listOf(TirePosition(3, "L", "Left", null)), "steer")), null)
        vm.onEvent(Event.SetAxleConfig(empty))
        assertTrue(vm.state.value.showMissingTiresToBeInstalledAlert)
        // The editable layout becomes whatever the repository returned.
        vm.onEvent(Event.CreateMissingTires)
        idle()
        assertEquals(config, vm.state.value.editableAxleConfig)
        // Once tires are fitted the layout can no longer be changed.
        vm.onEvent(Event.AxleConfigDropdownClicked)
        idle()
        // There are still two effects, so no second ChooseAxleConfig was emitted.
        assertEquals(2, effects.size)
    }
}
