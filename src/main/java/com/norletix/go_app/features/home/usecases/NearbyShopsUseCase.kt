/*
 * Builds the home screen's nearby-shops state for the current account. It first decides whether to
 * ask for location permission and counts each time that prompt is chosen. For accounts with the
 * auto-integrate feature, it then either fetches shops around the given point or reports that no
 * location is available. Other accounts get null.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.models.Distance
import com.norletix.go_app.models.DistanceUnit
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.google.android.gms.maps.model.LatLng

class NearbyShopsUseCase(
    private val session: SessionService,
    private val shopDirectoryRepository: MaintenanceProviderRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    suspend operator fun invoke(
        center: LatLng?,
        hasLocationPermission: Boolean,
        cacheOption: CacheOption = CacheOption.None,
    ): NearbyShopsState? {
        val hideRequestMessage = session.hideNearbyShopsLocationRequestMsg
        // The comparison is strictly greater, so with a limit of 3 the prompt still shows at a
        // count of 3 and stops only at 4.
        val isOverReqViewLimit =
            session.getNearbyShopsLocationRequestViewCount() > remoteConfigRepository.nearbyShopsLocationsRequestViewLimit
        // The prompt is wanted only when no usable location exists and neither the hide flag nor
        // the view limit blocks it.
        val requestLocationPermission = if (center == null || !hasLocationPermission) {
            !(hideRequestMessage || isOverReqViewLimit)
        } else {
            false
        }
        // The count rises before the feature check, so it also grows for accounts that end up with
        // null.
        if (requestLocationPermission) session.incrementNearbyShopsLocationRequestViewCount()

        return if (session.account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE)) {
            if (center != null && hasLocationPermission) {
                val items = shopDirectoryRepository.getNearbyShopsV2(
                    session.account.accountMembershipId,
                    null,
                    center,
                    Distance(
                        remoteConfigRepository.nearbyShopsRadius.toInt(),
                        DistanceUnit.Feet
                    ),
                    5,
                    cacheOption
                )
                NearbyShopsState.HasShops(items, 0)
            } else {
                // Passes on whether the permission prompt should be shown.
                NearbyShopsState.NoLocation(requestLocationPermission)
            }
        } else {
            null
        }
    }
}
