/*
 * Drives a repair-order detail screen: the ServiceEntry stored in the saved state is loaded on
 * creation, and its repair order status, the account's contact settings, the vehicle and the shop
 * are gathered into one StateFlow of State. UI events come in through onEvent, which reloads parts
 * of the screen or sends a one-off Call effect through the delegated effect channel. Every loader
 * writes the same _state with update, so each one sets isLoading and may set error, and the last
 * writer's values win. Each loader hands onStart, work, onError and onComplete blocks to the run
 * helper on viewModelScope.
 */
package com.norletix.go_app.features.repairOrders

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.remote.wrapper.data
import com.norletix.go_app.features.repairOrders.usecases.GetRepairOrderStatusUseCase
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

class RepairOrderDetailsViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getRepairOrderStatusUseCase: GetRepairOrderStatusUseCase,
    private val vehicleUseCases: VehicleUseCases,
    private val sessionService: SessionService,
    val maintenanceProviderRepository: MaintenanceProviderRepository,
    private val analyticsService: AnalyticsService,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(),
    RepairOrderDetailsViewModel,
    ViewModelWithEffect<RepairOrderDetailsViewModel.Effect> by EffectFlowViewModel() {

    /**
     * Construction throws IllegalStateException when nothing is stored under "serviceEntry", so
     * the screen must be opened with that argument.
     */
    private val serviceEntry = savedStateHandle.get<ServiceEntry>("serviceEntry")
        ?: throw IllegalStateException("service entry not found in savedStateHandle")

    /**
     * Starts as loading, so the first frame shows a spinner before the init load reports anything.
     */
    private val _state = MutableStateFlow(RepairOrderDetailsViewModel.State(isLoading = true))
    override val state: StateFlow<RepairOrderDetailsViewModel.State> = _state.asStateFlow()

    init {
        // init follows the property initializers above, so serviceEntry and _state already exist
        // when the first load starts.
        onEvent(RepairOrderDetailsViewModel.Event.LoadRODetails(serviceEntry))
    }

    override fun onEvent(event: RepairOrderDetailsViewModel.Event) {
        Timber.d("Event: $event")
        when (event) {
            is RepairOrderDetailsViewModel.Event.LoadRODetails -> {
                onLoadRoDetails(event.serviceEntry)
            }
            is RepairOrderDetailsViewModel.Event.Call -> {
                // The call type is lower-cased and appended with no space, so SHOP is tracked as
                // "...Button tap - calledshop".
                analyticsService.track("Android || GO || Repair Order Detail View || Button tap - called${event.callType.toString().lowercase()}")
                // Both branches read the current state snapshot. If the shop or contact has not
                // loaded, or has no number, number is null and no Call effect is sent.
                val number = when (event.callType) {
                    RepairOrderCallType.SHOP -> state.value.shop?.phone
                    RepairOrderCallType.CONTACT -> {
                        // A CONTACT tap is tracked twice: once by the generic event above and once
                        // by this fleet-manager event.
                        analyticsService.track("Android || GO || Repair Order Detail View || Button tap - call fleet manager")
                        state.value.contact?.phoneNumber
                    }
                }
                number?.let {
                    sendEffect(RepairOrderDetailsViewModel.Effect.Call(phoneNumber = it))
                }
            }
            // This reloads from the entry in the saved state, not from the status-updated entry
            // held in state.
            RepairOrderDetailsViewModel.Event.ReloadPage -> onLoadRoDetails(serviceEntry)
            RepairOrderDetailsViewModel.Event.ReloadShop -> {
                // The shop id comes from the original entry. Nothing happens when the repair order
                // or its provider id is null.
                serviceEntry.repairOrder?.maintenanceProviderId?.let {
                    loadShopDetails(it)
                }
            }
            RepairOrderDetailsViewModel.Event.ReloadDetails -> {
                // The vehicle id is read from the entry stored by onLoadRoDetails. Until that
                // entry exists, this event does nothing.
                state.value.serviceEntry?.vehicleId?.toInt()?.let { id ->
                    viewModelScope.run {
                        work {
                            loadVehicleDetails(id)
                        }
                    }
                }
            }
        }
    }

    private fun loadShopDetails(shopId: Int) {
        viewModelScope.run {
            onStart {
                _state.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
            work {
                _state.update {
                    it.copy(
                        shop = maintenanceProviderRepository.getShop(shopId)
                    )
                }
            }
            // The success path never clears error, so an earlier error stays set after a shop
            // reload succeeds.
            onError {
                _state.update {
                    Timber.e("Error fetching user shop details")
                    it.copy(
                        isLoading = false,
                        shop = null,
                        error = RepairOrderDetailsError.ShopError
                    )
                }
            }
            onComplete {
                _state.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
    /**
     * The id is sent as a string filter, so 42 becomes "q[id_in_s]" to "42". Every emission is
     * handled: Loading sets isLoading, Error clears vehicle, and any other Resource is treated as
     * success and clears error.
     */
    private suspend fun loadVehicleDetails(vehicleId: Int) {
        vehicleUseCases.getVehicle(mapOf("q[id_in_s]" to vehicleId.toString())).collect { result ->
            when (result) {
                is Resource.Error -> {
                    Timber.e("Error fetching vehicle details")
                    _state.update {
                        it.copy(
                            isLoading = false,
                            vehicle = null,
                            error = RepairOrderDetailsError.DetailsError
                        )
                    }
                }
                is Resource.Loading -> {
                    _state.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }
                else -> {
                    _state.update {
                        it.copy(
                            vehicle = result.data,
                            isLoading = false,
                            error = null
                        )
                    }
                }
            }
        }
    }
    private fun onLoadRoDetails(serviceEntry: ServiceEntry) {
        viewModelScope.run {
            onStart {
                _state.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
            work {
                // The account is read fresh through the getter. When its settings are null, the
                // contact's name and phone are null, so a CONTACT call sends nothing.
                val settings = account.autoIntegrateSettings
                _state.update {
                    it.copy(
                        serviceEntry = getRepairOrderStatusUseCase(serviceEntry),
                        contact = ROContactDetails(
                            name = settings?.autoIntegrateContactName,
                            phoneNumber = settings?.autoIntegrateContactPhone
                        )
                    )
                }
                // The vehicle flow is collected here before the shop load is requested. Both use
                // ids from the parameter entry, not from the status-updated one.
                serviceEntry.vehicleId?.let {
                    loadVehicleDetails(it.toInt())
                }
                serviceEntry.repairOrder?.maintenanceProviderId?.let {
                    loadShopDetails(it)
                }
            }
            onComplete {
                _state.update {
                    it.copy(isLoading = false)
                }
            }
            // This sets RepairOrderError, but a later write from the vehicle or shop loader can
            // replace error.
            onError {
                Timber.e(it, "Error fetching repair order details")
                _state.update {
                    it.copy(
                        isLoading = false,
                        error = RepairOrderDetailsError.RepairOrderError
                    )
                }
            }
        }
    }

    /**
     * A getter with no backing field, so each read asks sessionService again.
     */
    private val account: Account
        get() = sessionService.account
}
