/*
 * Loads warranty opportunities for each part passed through saved state and exposes them as Show
 * or Select screen state. Construction reads mode, parts, vehicleId and an optional workOrder,
 * then immediately dispatches LoadOpportunities. Loading fetches all parts concurrently and turns
 * each result into a group of selectable opportunities. It writes the state once, after every
 * fetch has finished. After that, in Select state, opportunity events toggle selection through
 * toggleOpportunity.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.core.functional.toSelectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunityLookup
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

internal class PartWarrantyScreenViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), PartWarrantyScreenViewModel {
    /**
     * A missing mode, parts or vehicleId throws IllegalStateException, so the ViewModel cannot be
     * created without them; only workOrder may be absent.
     */
    private val mode: PartWarrantyScreenMode =
        savedStateHandle.get<PartWarrantyScreenMode>("mode") ?: error("mode not found in savedStateHandle")

    private val parts: List<OpportunityLookup> =
        savedStateHandle.get<Array<OpportunityLookup>>("parts")?.toList()
            ?: error("parts not found in savedStateHandle")

    /**
     * Read as Number so any stored numeric type works; for example, a Long 42L becomes the Int 42.
     */
    private val vehicleId: Int =
        savedStateHandle.get<Number>("vehicleId")?.toInt() ?: error("vehicleId not found in savedStateHandle")

    private val workOrder: WorkOrder? = savedStateHandle.get<WorkOrder>("workOrder")

    /**
     * Starts as Show with no groups, so in SELECT mode any selection event that arrives before
     * loading finishes is logged as unhandled.
     */
    private val initialState =
        PartWarrantyScreenState.Show(
            groups = emptyList(),
        )

    private val _state = MutableStateFlow<PartWarrantyScreenState>(initialState)
    override val state: StateFlow<PartWarrantyScreenState> = _state.asStateFlow()

    /**
     * Must stay below the property initialisers, because Kotlin runs them in declaration order and
     * onEvent reads state and parts.
     */
    init {
        onEvent(PartWarrantyScreenEvent.LoadOpportunities(parts = parts, vehicleId = vehicleId, workOrder = workOrder))
    }

    override fun onEvent(event: PartWarrantyScreenEvent) {
        Timber.d("Event: $event")
        val state = state.value
        // LoadOpportunities is accepted in any state, Select events only while the state is
        // Select, and everything else is logged as a warning.
        when {
            event is PartWarrantyScreenEvent.LoadOpportunities -> {
                loadOpportunities(parts = event.parts, vehicleId = event.vehicleId, workOrder = event.workOrder)
            }

            state is PartWarrantyScreenState.Select -> {
                when (event) {
                    is PartWarrantyScreenEvent.Select -> onSelectEvent(state, event)
                    else -> Timber.w("Unhandled event: $event")
                }
            }

            else -> Timber.w("Unhandled event: $event")
        }
    }

    private fun loadOpportunities(
        parts: List<OpportunityLookup>,
        vehicleId: Int,
        workOrder: WorkOrder? = null,
    ) {
        // Launched in viewModelScope, so loading is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The first map starts every request before the second map awaits any of them, so the
            // fetches run concurrently; awaiting inside a single map would run them one after
            // another. Groups keep the order of parts.
            val groups =
                parts
                    .map { lookup ->
                        lookup to
                            async {
                                getPartWarrantyOpportunities(
                                    partId = lookup.partId,
                                    vehicleId = vehicleId,
                                    workOrderId = workOrder?.id,
                                )
                            }
                    }.map { (lookup, deferred) ->
                        val result = deferred.await()

                        // A failed fetch is only logged; its group is still emitted with an empty
                        // opportunity list, so one failing part does not hide the others.
                        result.exceptionOrNull()?.let { error ->
                            Timber.e(error, "Failed to load opportunities for partId: ${lookup.partId}")
                        }

                        OpportunitySelectionGroup(
                            subLineItemId = lookup.subLineItemId,
                            partId = lookup.partId,
                            partNumber = lookup.partNumber,
                            opportunities =
                                result
                                    .getOrNull()
                                    .orEmpty()
                                    .toSelectable {
                                        // Without a work order, opportunities that already have an id start selected.
                                        if (workOrder != null) {
                                            workOrder.isOpportunitySelected(it)
                                        } else {
                                            it.id != null
                                        }
                                    },
                        )
                    }
            // Written once, after all groups are ready; mode alone decides whether the result is
            // Show or Select.
            _state.value =
                when (mode) {
                    PartWarrantyScreenMode.SHOW -> PartWarrantyScreenState.Show(groups = groups)
                    PartWarrantyScreenMode.SELECT -> PartWarrantyScreenState.Select(groups = groups)
                }
        }
    }

    /**
     * Called only from the Select branch of onEvent, with the state that was read at the start of
     * that call.
     */
    private fun onSelectEvent(
        state: PartWarrantyScreenState.Select,
        event: PartWarrantyScreenEvent.Select,
    ) {
        when (event) {
            is PartWarrantyScreenEvent.Select.Opportunity -> {
                var updatedState: PartWarrantyScreenState.Select
                // compareAndSet replaces the state only if it still equals the value read in this
                // pass; otherwise the loop runs again.
                do {
                    val currentState = _state.value
                    updatedState = state.toggleOpportunity(event)
                } while (!_state.compareAndSet(currentState, updatedState))
            }
        }
    }
}
