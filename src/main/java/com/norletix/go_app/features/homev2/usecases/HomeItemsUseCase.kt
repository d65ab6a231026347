/*
 * Builds the home screen's loaded state by running three loads concurrently inside one
 * coroutineScope: recent home data, nearby-shops state when a map center is given, and card wallet
 * status when the account has the pay feature. Once all three are awaited, suggested inspections
 * are derived from the home result's inspection schedules. The top section and shortcuts are
 * reused from the current state or rebuilt through getInitialState, which derives shortcut
 * availability from connectivity and session account permissions. getOfflineState reuses the same
 * models with the network-bound shortcuts turned off. Because the scope is structured, an uncaught
 * failure in any child cancels the others and is thrown from invoke.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.features.homev2.ui.HomeTopSectionModel
import com.norletix.go_app.features.homev2.ui.HomeUiState
import com.norletix.go_app.features.homev2.ui.ShortcutsModel
import com.norletix.go_app.features.issues.toDomain
import com.norletix.go_app.features.issues.toUiState
import com.norletix.go_app.models.Distance
import com.norletix.go_app.models.DistanceUnit
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * Loads and assembles all data needed to build [HomeUiState.Loaded] state.
 */
class HomeItemsUseCase(
        private val session: SessionService,
        private val homeRepository: HomeRepository,
        private val remoteConfigRepository: RemoteConfigRepository,
        private val shopDirectoryRepository: MaintenanceProviderRepository,
        private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
        private val payAsYouGoRepository: PayAsYouGoRepository
) {

    /**
     * Concurrently initialize all required data to be shown in the home page.
     *
     * @param connected Whether or not the device is connected to the Internet.
     * @param currentState The current state, whose top section and shortcuts are reused when present.
     * @param hasLocationPermission Whether or not the app has the minimum location permissions
     * needed to retrieve user location.
     * @param center The current map location.
     */
    suspend operator fun invoke(
            connected: Boolean,
            currentState: HomeUiState?,
            hasLocationPermission: Boolean = false,
            center: LatLng? = null
    ): HomeUiState = coroutineScope {
        // 1. Parallel Async Calls
        val homeDeferred = async { homeRepository.getRecent() }

        val nearbyShopsDeferred = async {
            // With no center the block yields null, so no shop request runs and the loaded state
            // carries a null nearbyShopsState.
            center?.let {
                val accountMembershipId = session.account.accountMembershipId
                // The remote config radius is converted to an Int and always interpreted as feet.
                val radius = Distance(remoteConfigRepository.getNearbyShopsRadius().toInt(), DistanceUnit.Feet)
                shopDirectoryRepository.getNearbyShopsV2(accountMembershipId, null, it, radius, 5)
                val useCase = NearbyShopsUseCase(session, shopDirectoryRepository, remoteConfigRepository)
                // The returned nearby-shops state comes from NearbyShopsUseCase, given the same
                // center and the location-permission flag.
                useCase(it, hasLocationPermission)
            }
        }

        // Yields null when the account lacks the pay feature or the wallet request fails, which
        // also keeps the setup prompt hidden.
        val cardWalletStatusDeferred = async {
            if (session.account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)) {
                // Only ApiException is caught here; any other exception escapes the child and
                // cancels the whole home load.
                try {
                    payAsYouGoRepository.getIssuedCardWalletStatus()
                } catch (e: ApiException) {
                    Timber.e(e)
                    // Logging and returning null lets the home screen still load without wallet
                    // data.
                    null
                }
            } else {
                null
            }
        }

        // 1.1 Data Gathering
        val homeResult = homeDeferred.await() // This will suspend until task 1 is done
        // All three tasks are already running, so the total wait is roughly the slowest of them
        // rather than their sum.
        val nearbyShopsState = nearbyShopsDeferred.await()
        val cardWalletStatus = cardWalletStatusDeferred.await()

        // 2. Post-processing
        val suggestedInspections = SuggestedInspectionsUseCase(homeResult.inspectionSchedules, submittedInspectionFormRepository)()

        // 3. Build the loaded state
        val shortcutsModel = currentState?.shortcuts ?: getInitialState(connected).shortcuts
        val topSectionModel = currentState?.topSection ?: getInitialState(connected).topSection
        val showEnablePushNotificationPrompt = session.showEnablePushNotificationPrompt



        // pendingRepairOrders is null when the account has no repair-order subscription and an
        // empty list when subscribed with none. The setup prompt flag is true only when the
        // session asks for it, a wallet status was loaded, and that status is not Added.
        return@coroutineScope HomeUiState.Loaded(
                topSection = topSectionModel,
                shortcuts = shortcutsModel,
                showEnablePushNotificationsPrompt = showEnablePushNotificationPrompt,
                inProgressWorkOrder = homeResult.inProgressWorkOrder,
                issues = homeResult.watchedIssues.map { it.toDomain().toUiState() },
                suggestedInspections = suggestedInspections,
                vehicles = homeResult.vehicles ?: emptyList(),
                pendingRepairOrders = if (session.account.hasRoNotificationSubscription) homeResult.pendingServiceEntries
                        ?: emptyList() else null,
                currencySymbol = session.account.currencySymbol.orEmpty(),
                nearbyShopsState = nearbyShopsState,
                cardWalletStatus = cardWalletStatus,
                showSetupNorletixPayPrompt = !(!session.showSetupNorletixPayPrompt || cardWalletStatus == null || cardWalletStatus is CardWalletStatus.Added),
        )
    }


    /**
     * Scanning needs only connectivity, inspections need only the navigate permission, issues need
     * connectivity plus create permission, and shop instructions need connectivity, the module
     * feature and navigate permission. With the default false, only canSubmitInspections can be
     * true.
     */
    fun getInitialState(isConnected: Boolean = false): HomeUiState {
        return HomeUiState.Initial(
                topSection = HomeTopSectionModel(
                        profileUrl = session.user?.defaultImageUrl,
                        testFeatureMenuEnabled = MobileFeatureFlag.Menu.enabled
                ),
                shortcuts = ShortcutsModel(
                        canScan = isConnected,
                        canSubmitInspections = session.account.canNavigate(PermissionTypes.INSPECTIONS),
                        canCreateIssues = isConnected && session.account.canCreate(PermissionTypes.ISSUES),
                        canAccessShopInstructions = isConnected && session.account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE)
                                && session.account.canNavigate(PermissionTypes.SHOP_DIRECTORY)
                )
        )
    }

    /**
     * Starts from the disconnected initial models and forces the network shortcuts off, so only
     * canSubmitInspections can remain enabled offline.
     */
    fun getOfflineState(): HomeUiState {
        return HomeUiState.Offline(
                topSection = getInitialState(false).topSection,
                shortcuts = getInitialState(false).shortcuts.copy(
                        canScan = false,
                        canCreateIssues = false,
                        canAccessShopInstructions = false
                )
        )
    }
}
