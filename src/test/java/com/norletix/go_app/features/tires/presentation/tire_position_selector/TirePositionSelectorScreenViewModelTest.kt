/*
 * Tests the tire position selector's view model with a hand-written TireApi whose getAxleConfig
 * records the requested id and then suspends on a CompletableDeferred, so each test decides how
 * the load ends. open() builds the view model for axle config 9 with position 4 already selected
 * and starts collecting effects. It then completes the deferred with the given Result and idles
 * the main looper so the load and its effects run. One test follows the selection set through
 * SelectAxle, ToggleTirePositionSelection, SaveClicked and UnSelectAxle. The other checks the
 * toast chosen for a 403 and for a 500.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.data.remote.TireApi
import com.norletix.go_app.features.tires.data.repository.TireRepositoryImpl
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenContract.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** Tires: choosing the tire positions of an axle configuration, loaded through the real tire repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TirePositionSelectorScreenViewModelTest {
    private class FakeApi(val answer: CompletableDeferred<AxleConfig>) : TireApi {
        var askedFor: Int? = null
        /**
         * The requested id is stored before suspending, so askedFor is set even while the answer
         * is still pending.
         */
        override suspend fun getAxleConfig(axleConfigId: Int): AxleConfig { askedFor = axleConfigId; return answer.await() }
        override suspend fun getTireManagementOptions() = TODO(); override suspend fun getAxleConfigTemplates(startCursor: String?, pageSize: String?) = TODO()
        override suspend fun createAxleConfig(request: com.norletix.go_app.api.request.CreateAxleConfigRequest) = TODO()
        override suspend fun createMissingTires(axleConfigId: Int, request: com.norletix.go_app.api.request.CreateMissingTiresRequest) = TODO()
        override suspend fun createTire(request: com.norletix.go_app.api.request.CreateTireRequest) = TODO(); override suspend fun updateTire(tireId: Int, tire: Tire) = TODO()
    }

    /**
     * The one fitted tire, placed at position 4.
     */
    private val fitted = Tire(id = 1, pressureHealth = Tire.Health.Normal, treadDepthHealth = Tire.Health.Normal)
    /**
     * One axle with positions 3, 4 and 5, where only 4 has a tire.
     */
    private val axle = Axle(1, "Front", true, 1, listOf(TirePosition(3, "FL", "Front Left", null), TirePosition(4, "FR", "Front Right", fitted), TirePosition(5, "FC", "Front Center", null)), "steer")

    private fun open(result: Result<AxleConfig>): Triple<FakeApi, TirePositionSelectorScreenViewModel, List<Effect>> {
        val api = FakeApi(CompletableDeferred())
        // Axle config 9 is requested, and "tire_position_ids" preselects position 4.
        val vm = TirePositionSelectorScreenViewModel(SavedStateHandle(mapOf("com.norletix.go_app.axle_configuration_id" to 9, "tire_position_ids" to listOf(4))), TireRepositoryImpl(api))
        val effects = mutableListOf<Effect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        // A success completes the deferred normally. A failure completes it exceptionally, so
        // await() rethrows inside getAxleConfig and the repository sees an API error.
        result.fold({ api.answer.complete(it) }, { api.answer.completeExceptionally(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(api, vm, effects)
    }

    @Test
    fun selectingAnAxleAddsOnlyEmptyPositionsAndSaveSendsTheSelection() {
        val (api, vm, effects) = open(Result.success(AxleConfig(9, "Truck", listOf(axle), null)))
        assertEquals(9, api.askedFor)
        assertEquals(listOf(axle), vm.state.value.axleConfig?.axles)
        vm.onEvent(Event.SelectAxle(axle))
        // Starting from the saved {4}, selecting the axle adds the empty positions 3 and 5, giving
        // {3, 4, 5}; 4 is there from the saved state.
        assertEquals(setOf(3, 4, 5), vm.state.value.selectedTirePositionIds)
        vm.onEvent(Event.ToggleTirePositionSelection(axle.tirePositions[0]))
        // Toggling position 3 removes it: {3, 4, 5} becomes {4, 5}.
        assertEquals(setOf(4, 5), vm.state.value.selectedTirePositionIds)
        // Both events are sent before the looper is idled. The Save effect is still expected to
        // carry {4, 5}, while UnSelectAxle clears all three ids of the axle.
        vm.onEvent(Event.SaveClicked); vm.onEvent(Event.UnSelectAxle(axle))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptySet<Int>(), vm.state.value.selectedTirePositionIds)
        assertEquals(listOf<Effect>(Effect.Save(setOf(4, 5))), effects)
    }

    @Test
    fun aRefusedOrFailedLoadShowsItsToast() {
        // An HttpException with code 403 and an empty body maps to the unauthorized toast and
        // nothing else.
        val refused = open(Result.failure(HttpException(Response.error<Any>(403, "".toResponseBody())))).third
        assertEquals(listOf<Effect>(Effect.ShowToast(UiText.StringResource(R.string.unauthorized_resource))), refused)
        // A 500 maps to the generic load-failure toast, and loading must have ended.
        val (_, vm, failed) = open(Result.failure(HttpException(Response.error<Any>(500, "".toResponseBody()))))
        assertEquals(listOf<Effect>(Effect.ShowToast(UiText.StringResource(R.string.failed_to_load_axle_config))), failed)
        assertFalse(vm.state.value.isLoading)
    }
}
