/*
 * Defines the contract of the repair order details screen. The UI sends Event values in, reads
 * back one State snapshot, and receives one-off Effect values such as a phone number to dial.
 * Every State field defaults to null or false.
 */
package com.norletix.go_app.features.repairOrders

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.Shop

interface RepairOrderDetailsViewModel :
    UnidirectionalViewModel<RepairOrderDetailsViewModel.State, RepairOrderDetailsViewModel.Event>,
    ViewModelWithEffect<RepairOrderDetailsViewModel.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val serviceEntry: ServiceEntry? = null,
        val contact: ROContactDetails? = null,
        val vehicle: Vehicle? = null,
        val shop: Shop? = null,
        val error: RepairOrderDetailsError? = null,
    )

    sealed class Event {
        data class LoadRODetails(val serviceEntry: ServiceEntry): Event()
        data object ReloadPage: Event()
        data object ReloadDetails: Event()
        data object ReloadShop: Event()
        /**
         * Holds only the kind of call, not a number; the number to dial comes back as Effect.Call.
         */
        data class Call(val callType: RepairOrderCallType): Event()
    }

    sealed class Effect {
        data class Call(val phoneNumber: String): Effect()
    }
}
