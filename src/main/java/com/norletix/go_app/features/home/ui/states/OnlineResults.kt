/*
 * Groups work order, issue, inspection, vehicle, payment, limit and scan data with boolean display
 * flags into one immutable value; every property is a val, so a change means building a new
 * instance, for example with copy().
 */
package com.norletix.go_app.features.home.ui.states

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.features.accounts.limits.AccountLimits
import com.norletix.go_app.features.home.ui.composables.SuggestedInspectionModel
import com.norletix.go_app.features.home.usecases.ScanResults
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.home.InspectionGroup
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder

/**
 * Every property has a default, so OnlineResults() is a complete empty state with false flags,
 * empty lists and null objects. pendingRepairOrders is the only list that defaults to null rather
 * than empty, so null and an empty list remain distinguishable.
 */
data class OnlineResults(
    val allowWorkOrders: Boolean = false,
    val allowEquipment: Boolean = false,
    val inProgressWorkOrder: WorkOrder? = null,
    val issues: List<IssueUiState> = listOf(),
    val suggestedInspections: List<SuggestedInspectionModel> = listOf(),
    val inspectionGroups: List<InspectionGroup> = listOf(),
    val vehicles: List<Vehicle> = listOf(),
    val pendingRepairOrders: List<PendingServiceEntry>? = null,
    val currencySymbol: String? = null,
    val showShopBottomSheet: Boolean = false,
    val cardWalletStatus: CardWalletStatus? = null,
    val showSetupNorletixPayPrompt: Boolean = false,
    val accountLimits: AccountLimits? = null,
    val scanResults: ScanResults? = null,
    val activationInProgress: Boolean = false,
    val showRepairOrderSortOption: Boolean = false,
    val preferences: List<Preference<String>> = listOf(),
)
