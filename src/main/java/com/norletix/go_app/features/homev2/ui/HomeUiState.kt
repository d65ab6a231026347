/*
 * Models the home screen's state as one of three variants, each carrying the top-section and
 * shortcuts models so they can be read whatever the variant is. Only Loaded adds screen content
 * and display flags.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.usecases.ScanResults
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder

/**
 * Being sealed, a when over this type can cover Initial, Loaded and Offline with no else branch.
 */
sealed class HomeUiState(open val topSection: HomeTopSectionModel, open val shortcuts: ShortcutsModel) {

    data class Initial(
        override val topSection: HomeTopSectionModel,
        override val shortcuts: ShortcutsModel
    ) : HomeUiState(topSection, shortcuts)

    /**
     * inProgressWorkOrder and cardWalletStatus have no defaults, so every construction must pass
     * them, even as null; the defaulted fields can be left out and changed later with copy.
     */
    data class Loaded(
        override val topSection: HomeTopSectionModel,
        override val shortcuts: ShortcutsModel,
        val showEnablePushNotificationsPrompt: Boolean = false,
        val inProgressWorkOrder: WorkOrder?,
        val issues: List<IssueUiState>,
        val suggestedInspections: List<SuggestedInspectionModel>,
        val vehicles: List<Vehicle>,
        val pendingRepairOrders: List<PendingServiceEntry>? = null,
        val currencySymbol: String,
        val nearbyShopsState: NearbyShopsState? = null,
        val showShopBottomSheet: Boolean = false,
        val refreshing: Boolean = false,
        val cardWalletStatus: CardWalletStatus?,
        val showSetupNorletixPayPrompt: Boolean,
        val scanResults: ScanResults? = null,
    ) : HomeUiState(topSection, shortcuts)

    /**
     * It has the same fields as Initial, but data-class equality checks the type, so an Offline
     * never equals an Initial.
     */
    data class Offline(
        override val topSection: HomeTopSectionModel,
        override val shortcuts: ShortcutsModel
    ) : HomeUiState(topSection, shortcuts)
}
