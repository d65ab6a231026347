/*
 * Holds the home screen's online UI state as an immutable data class whose every field defaults to
 * null, false or an empty list, so a default instance has no data loaded and every prompt and
 * sheet flag off; changes can be made with copy.
 */
package com.norletix.go_app.features.home.ui.states

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.features.accounts.limits.AccountLimits
import com.norletix.go_app.features.home.usecases.ScanResults
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry

/**
 * For the nullable fields, null is a separate state from a value, so an empty pendingRepairOrders
 * list differs from null.
 */
data class OnlineContentState(
    val accountLimits: AccountLimits? = null,
    val allowEquipment: Boolean = false,
    val pendingRepairOrders: List<PendingServiceEntry>? = null,
    val showShopBottomSheet: Boolean = false,
    val cardWalletStatus: CardWalletStatus? = null,
    val showSetupNorletixPayPrompt: Boolean = false,
    val scanResults: ScanResults? = null,
    val activationInProgress: Boolean = false,
    val showRepairOrderSortOption: Boolean = false,
    val preferences: List<Preference<String>> = listOf(),
)
