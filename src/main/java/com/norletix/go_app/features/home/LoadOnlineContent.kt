/*
 * Loads online home data and writes it into the screen state in two steps: first the account and
 * online-content fields, then the recommended widgets with loading cleared. The use case result
 * goes into the caller's ObjectRef, so the caller can still read it after this suspend function
 * returns. The time elapsed since the caller's start timestamp is logged at the end.
 */
package com.norletix.go_app.features.home

import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.features.home.ui.states.OnlineContentState
import com.norletix.go_app.features.home.ui.states.OnlineResults
import com.norletix.go_app.features.home.usecases.AccountState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun HomeViewModel.loadOnlineContent(
    onlineResults: Ref.ObjectRef<OnlineResults>,
    start: Long
) {

    onlineResults.element = onlineContentUseCase(
        cacheOption = cacheOption
    )

    // update applies the copy to the latest state, and roListStatus is derived from the current
    // sort option using the same cacheOption as the fetch.
    _state.update { currentState ->
        currentState.copy(
            accountState = AccountState.get(session.account.state),
            hasMultipleAccounts = this.session.hasMultipleAccounts,
            isOnline = true,
            hasLoadedAccountData = false,
            shouldCheckForAnnouncement = false,
            onlineContentState = OnlineContentState(
                accountLimits = onlineResults.element.accountLimits,
                allowEquipment = onlineResults.element.allowEquipment,
                pendingRepairOrderCount = onlineResults.element.pendingRepairOrders,
                showShopBottomSheet = onlineResults.element.showShopBottomSheet,
                showSetupNorletixPayPrompt = onlineResults.element.showSetupNorletixPayPrompt,
                scanResults = onlineResults.element.scanResults,
                activationInProgress = onlineResults.element.activationInProgress,
                showRepairOrderSortOption = onlineResults.element.showRepairOrderSortOption,
                preferences = session.account.getPreferences()
            ),
            roListStatus = currentState.repairOrderSortByOption.getROListStatus(
                cacheOption = this@loadOnlineContent.cacheOption
            ),
        )
    }
    val widgets = buildWidgets(onlineResults.element)
    // Second write, made after the widgets are built, so isLoading turns false only once the
    // widgets are ready.
    _state.value = (_state.value as HomeScreenContract.State)
        .copy(
            isLoading = false,
            recommendedWidgets = widgets
        )

    // For example, a start of 1000 with a current time of 1450 logs 450ms.
    val timeToGetAccountData = System.currentTimeMillis() - start

    Timber.d("Elapsed time to get online data: ${timeToGetAccountData}ms")

}
