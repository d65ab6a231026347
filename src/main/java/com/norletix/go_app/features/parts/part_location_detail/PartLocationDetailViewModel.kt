/*
 * Loads one part for a detail screen about one of its locations and turns it into a
 * PartLocationDetailState held in Compose state. The constructor reads both ids from the saved
 * navigation arguments, and init starts the fetch at once. The repository call runs on the IO
 * dispatcher, and updateState posts the resulting success or error state on the UI dispatcher.
 * User actions come in through onEvent, which copies the current state with a navigation target or
 * flag and writes it at once. A navigation target stays set until a Navigated event returns it to
 * Idle.
 */
package com.norletix.go_app.features.parts.part_location_detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.network.di.MainDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.usecase.AddToWorkOrderButtonStateUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

class PartLocationDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    private val partRepository: PartRepository,
    private val workOrderModule: WorkOrdersModule,
    private val partsModule: PartsModule,
    @IoDispatcher private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO,
    @MainDispatcher private val dispatcherUI: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    private val account: Account = sessionService.account
    private val args: PartLocationDetailFragmentArgs =
        PartLocationDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Both ids are fixed for this instance, and every reload and navigation target reuses them.
     */
    private val partId: Int = args.partId
    private val partLocationId: Int = args.partLocationId
    /**
     * The state starts in loading mode with the account's currency symbol, so the screen has a
     * symbol before the part arrives.
     */
    private val _state = mutableStateOf(
        PartLocationDetailState(isLoading = true, currencySymbol = sessionService.account.currencySymbol)
    )
    /**
     * This reads the current value of the Compose state, so each copy made in this class starts
     * from the last state written.
     */
    val state: PartLocationDetailState get() = _state.value

    init {
        load(partId, partLocationId)
    }

    private fun displayError(err: Throwable) {
        // Only an HttpException gets a status-based message, and toError below maps it. Timeouts
        // and any other thrown error show the generic unknown error.
        val error = if (err is HttpException) {
            err.toError()
        } else {
            Error(UiText.StringResource(R.string.error_unknown))
        }
        updateState(
            state.copy(
                isLoading = false,
                errorMessage = error,
            )
        )
    }

    private fun displayPartLocation(part: Part, partLocationId: Int) {
        val partLocation = part.partLocation(partLocationId)
        // A part without the requested location keeps the current state, ends loading and adds an
        // error, the same message a NorletixConstants.NOT_FOUND response gives.
        val newState = if (partLocation == null) {
            val error = Error(UiText.StringResource(R.string.part_location_detail_error_no_part_location))
            state.copy(isLoading = false, errorMessage = error)
        } else {
            // This state is built fresh rather than copied, so a field not listed here, such as an
            // earlier errorMessage or navigationState, takes the state class's default.
            // showInventory treats a null trackInventory as tracked: only an explicit false hides
            // inventory, and only while the Tracking feature is on. A null availableQuantity shows
            // as 0.0.
            PartLocationDetailState(
                isLoading = false,
                isEditable = account.canUpdate(PermissionTypes.PARTS),
                title = partLocation.partLocationName,
                partImageUrl = part.imageUrl(),
                partCategory = part.partCategoryName,
                partNumber = part.number,
                partDescription = part.description,
                addToWorkOrderState = AddToWorkOrderButtonStateUseCase(
                    account = account,
                    partLocation = partLocation,
                    isInventoryTrackingEnabled = account.hasModuleFeature(partsModule, PartsModule.Features.Tracking),
                    // Manage Work Orders
                    hasWorkOrderModule = account.hasModule(workOrderModule),
                ).invoke(),
                showInventory = partLocation.trackInventory != false && account.hasModuleFeature(partsModule, PartsModule.Features.Tracking),
                currentQuantity = partLocation.availableQuantity ?: 0.0,
                canUpdateInventory = part.canUpdate(PermissionTypes.INVENTORY_JOURNAL_ENTRY),
                setsCount = displayPartSets(partLocation),
                reorderPoint = displayReorderPoint(partLocation),
                defaultUnitCost = part.unitCost,
                averageUnitCost = partLocation.averageUnitCost,
                availableQuantityUpdatedAt = partLocation.availableQuantityUpdatedAt,
                aisle = partLocation.aisle,
                row = partLocation.row,
                bin = partLocation.bin,
                currencySymbol = account.currencySymbol,
            )
        }
        updateState(newState)
    }

    /**
     * Hidden (null) unless LIFO/FIFO is enabled with the Advanced Inventory Valuation feature,
     * and for non-inventory locations. A missing [PartLocation.inventorySetsCount] shows as 0.
     */
    private fun displayPartSets(partLocation: PartLocation): Int? = when {
        // Both conditions are needed. For example, LIFO/FIFO enabled without the Advanced
        // Inventory Valuation feature gives null, the same as LIFO/FIFO being off.
        !(account.isLifoFifoEnabled() && account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)) -> null
        partLocation.isNonInventoryLocation() -> null
        else -> partLocation.inventorySetsCount ?: 0
    }

    /**
     * A null or false reorderPointEnabled hides the value even when reorderPoint is set. A true
     * value passes reorderPoint through as it is, including null.
     */
    private fun displayReorderPoint(partLocation: PartLocation): Double? = when {
        partLocation.reorderPointEnabled == true -> partLocation.reorderPoint
        else -> null
    }

    private suspend fun fetchPart(partId: Int): Part {
        // This suspends inside the IO coroutine started by load. Any exception it throws is caught
        // there rather than here.
        return partRepository.getPart(partId, true, true)
    }

    private fun isUpdateRequired(): Boolean {
        // This is true when the account lacks the PART_ADD_TO_WORK_ORDER_FORM feature.
        // AddToWorkOrder then shows the upgrade prompt instead of navigating.
        return !account.hasFeature(Account.GoFeature.PART_ADD_TO_WORK_ORDER_FORM)
    }

    private fun load(partId: Int, partLocationId: Int) {
        viewModelScope.launch(dispatcherIO) {
            // Timeouts are reported as failures; other cancellations propagate.
            val result = try {
                Result.success(fetchPart(partId))
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Both callbacks run on the IO coroutine. They only build the new state and hand it to
            // updateState, which moves the write to the UI dispatcher.
            result.onFailure { displayError(it) }
            result.onSuccess { displayPartLocation(part = it, partLocationId = partLocationId) }
        }
    }

    private fun setState(state: PartLocationDetailState) {
        this._state.value = state
    }

    /**
     * The status comes from code(). For example, a NOT_FOUND response gives the same
     * no-part-location message that displayPartLocation uses when the location id is missing from
     * the part.
     */
    private fun HttpException.toError(): Error {
        return when (code()) {
            // Only a NorletixConstants.NOT_FOUND response gets a specific message; every other HTTP
            // status falls back to the generic error.
            NorletixConstants.NOT_FOUND -> Error(UiText.StringResource(R.string.part_location_detail_error_no_part_location))
            else -> Error(UiText.StringResource(R.string.error_unknown))
        }
    }

    /**
     * The write is asynchronous: it happens when the UI dispatcher runs the launched coroutine.
     * setState, by contrast, writes at once on the caller's thread.
     */
    private fun updateState(update: PartLocationDetailState) {
        viewModelScope.launch(dispatcherUI) {
            setState(update)
        }
    }

    fun onEvent(event: PartLocationDetailEvent) {
        val newState = when (event) {
            PartLocationDetailEvent.AddToWorkOrder -> {
                // The feature check happens on each tap, not when the part loads. The prompt stays
                // up until DismissUpgradeRequired clears it.
                if (isUpdateRequired()) {
                    state.copy(showUpgradeRequired = true)
                } else {
                    state.copy(
                        navigationState = PartLocationDetailNavigationState.ShowAddToWorkOrder(
                            partId = partId,
                            partLocationId = partLocationId
                        )
                    )
                }
            }

            PartLocationDetailEvent.AdjustCurrentQuantity -> {
                state.copy(
                    navigationState = PartLocationDetailNavigationState.ShowAdjustCurrentQuantity(
                        partId = partId,
                        partLocationId = partLocationId
                    )
                )
            }

            PartLocationDetailEvent.Back -> {
                state.copy(navigationState = PartLocationDetailNavigationState.ShowPreviousScreen)
            }

            PartLocationDetailEvent.Edit -> {
                state.copy(
                    navigationState = PartLocationDetailNavigationState.ShowEdit(
                        partId = partId,
                        partLocationId = partLocationId
                    )
                )
            }

            // Unlike the other targets, this one carries only the location id and not the part id.
            PartLocationDetailEvent.ViewPartSets -> {
                state.copy(
                    navigationState = PartLocationDetailNavigationState.ShowPartSets(partLocationId = partLocationId)
                )
            }

            PartLocationDetailEvent.Navigated -> {
                state.copy(
                    navigationState = PartLocationDetailNavigationState.Idle
                )
            }

            // load only launches the fetch and returns. The loading flag written below therefore
            // shows first, and the fetched result or error replaces it later through updateState.
            PartLocationDetailEvent.Reload -> {
                load(partId, partLocationId)
                state.copy(isLoading = true)
            }

            PartLocationDetailEvent.DismissUpgradeRequired -> {
                state.copy(showUpgradeRequired = false)
            }
        }
        // Every branch writes through setState rather than updateState, so the change is visible
        // as soon as onEvent returns.
        setState(newState)
    }
}
