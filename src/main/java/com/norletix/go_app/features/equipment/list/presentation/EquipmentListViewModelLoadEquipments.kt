/*
 * Rebuilds the paged equipment list from the current search query and filter selection and stores
 * it in the list state, converted to UI items and cached in viewModelScope for as long as that
 * scope lives.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentParameters
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.domain.use_case.GetEquipments
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

internal suspend fun EquipmentListViewModel.loadEquipments() {
    // The rebuild runs inside update, so if the state changes at the same time the lambda runs
    // again and builds a new flow from the newer query and filters.
    _equipmentListState.update { currentState: EquipmentListState ->
        val equipmentsUseCase: GetEquipments = equipmentUseCases.getEquipments
        val equipmentParameters = EquipmentParameters(currentState.searchQuery)
        val queryMap: Map<String, String> =
            equipmentParameters.toQueryMap(currentState.filterSelection)
        val equipments: Flow<PagingData<Equipment>> = equipmentsUseCase(queryMap)
        val equipmentsUiStateFlow = EquipmentsUiStateFlow(equipments)

        /**
         * Cache converted flow ([equipmentsUiStateFlow]),
         * to share same side effects with multiple downstream collectors
         *
         */
        val cachedEquipments: Flow<PagingData<EquipmentUiState>> =
            equipmentsUiStateFlow.cachedIn(viewModelScope)

        // Each load also resets the serial number bottom sheet to a fresh default state.
        val serialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState()

        currentState.copy(
            items = cachedEquipments,
            equipmentSerialNumberBottomSheetState = serialNumberBottomSheetState,
        )
    }
}
