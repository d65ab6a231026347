package com.norletix.go_app.features.equipment.list.presentation

import com.norletix.go_app.views.compose.selection.BottomSheetState
import kotlinx.coroutines.flow.update

// Fetches the account's limits and shows the alternate bottom sheet with the equipment limit.
internal suspend fun EquipmentListViewModel.loadAccountLimits() {
    _equipmentListState.update {
        // A null account id falls back to 0. The update block may rerun under concurrent state
        // changes, repeating this fetch.
        val limits = accountLimitsRepository.getLimits(sessionService.getAccount().id ?: 0)
        it.copy(
            bottomSheetState = BottomSheetState.AlternateBottomSheetState,
            featureLimits = limits.equipment,
        )
    }
}
