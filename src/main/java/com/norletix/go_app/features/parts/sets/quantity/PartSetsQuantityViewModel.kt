/*
 * Loads part sets for one part location at a requested quantity and publishes loading, results and
 * alerts through one state flow. The location id is read from saved state at construction. Init
 * requests quantity 1.0, and RequestParts events request other quantities. Each request cancels
 * the previous job, so only the newest one writes results.
 */
package com.norletix.go_app.features.parts.sets.quantity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.part_set.totalAvailableQuantity
import com.norletix.go_app.repositories.part_set.PartSetRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PartSetsQuantityViewModel @Inject constructor(
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
    private val partSetRepository: PartSetRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ViewModel(), IPartSetsQuantityViewModel {

    /**
     * Falls back to "$" when the account has no currency symbol.
     */
    private val currencySymbol = sessionService.getAccount().currencySymbol ?: "$"
    /**
     * Construction fails with IllegalStateException if the saved state lacks this key.
     */
    private val partLocationId = savedStateHandle.get<Int>("partLocationId")
        ?: throw IllegalStateException("No partLocationId found")

    override val state = MutableStateFlow(PartSetsState(currencySymbol = currencySymbol))

    private var requestJob: Job? = null

    init {
        requestParts(partLocationId, 1.0)
    }

    override fun onEvent(event: PartSetsEvent) {
        when (event) {
            is PartSetsEvent.RequestParts -> requestParts(partLocationId, event.quantity)
            PartSetsEvent.DismissAlert -> state.value = state.value.copy(error = null)
        }
    }

    private fun requestParts(partLocationId: Int, quantity: Double) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            val result = try {
                state.value = state.value.copy(isLoading = true)
                // The repository call runs on the injected IO dispatcher, while state updates stay
                // on the viewModelScope context.
                Result.success(withContext(dispatcher) { partSetRepository.getPartSets(partLocationId, quantity) })
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Quantity is clamped to what is available. Asking for 5.0 with 3.0 available stores
            // 3.0 and InsufficientQuantity(3.0). With 5.0 or more available, the request stands
            // and error becomes null, clearing any earlier alert.
            result
                .onSuccess { partSets ->
                    state.value = state.value.copy(
                        isLoading = false,
                        partSets = partSets,
                        quantity = partSets.totalAvailableQuantity
                            .takeIf { it < quantity } ?: quantity,
                        error = partSets.totalAvailableQuantity
                            .takeIf { it < quantity }
                            ?.let { PartSetsAlert.InsufficientQuantity(it) },
                    )
                }
                .onFailure {
                    // Cancellation failures, timeouts included, are rethrown without an alert;
                    // other errors end loading and expose their localized message.
                    if (it is CancellationException) throw it
                    state.value = state.value.copy(isLoading = false, error = PartSetsAlert.UnknownError(it.localizedMessage))
                }
        }
    }
}
