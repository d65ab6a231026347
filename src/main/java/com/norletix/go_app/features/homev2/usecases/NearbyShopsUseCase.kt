/*
 * Builds the nearby-shops state, or returns null when the account lacks the AUTO_INTEGRATE_MODULE
 * feature. It reads the hide flag and view count from SessionService, and the view limit and
 * radius from RemoteConfigRepository. It then queries MaintenanceProviderRepository for shops
 * around the given center. Each time the location prompt is chosen to show, the session view count
 * goes up, so the prompt stops after the configured limit.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.models.Distance
import com.norletix.go_app.models.DistanceUnit
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go.common.session.services.SessionService
import com.google.android.gms.maps.model.LatLng

class NearbyShopsUseCase (
    private val session: SessionService,
    private val shopDirectoryRepository: MaintenanceProviderRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    suspend operator fun invoke(
        center: LatLng,
        hasLocationPermission: Boolean
    ): NearbyShopsState? {
        val hideNearbyShopsLocationRequestMsg = session.getHideNearbyShopsLocationRequestMsg()
        // The comparison is strict: with a limit of 3, counts 0 through 3 still allow the prompt
        // and a count of 4 suppresses it.
        val isViewLimitExceeded = session.getNearbyShopsLocationRequestViewCount() > remoteConfigRepository.getNearbyShopsLocationsRequestViewLimit();
        val shouldShowLocationRequest = !hasLocationPermission && (!hideNearbyShopsLocationRequestMsg && !isViewLimitExceeded)
        // Get nearby shops
        if (!session.account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE)) {
            return null
        } else {
            val accountMembershipId = session.account.accountMembershipId
            val distance = Distance(
                remoteConfigRepository.getNearbyShopsRadius().toInt(),
                DistanceUnit.Feet
            )
            val shops = shopDirectoryRepository.getNearbyShopsV2(
                accountMembershipId,
                null,
                center,
                distance,
                5
            )
            if (shouldShowLocationRequest) {
                session.incrementNearbyShopsLocationRequestViewCount()
            }

            return if (!hasLocationPermission) {
                NearbyShopsState.NoLocation(shouldShowLocationRequest)
            } else {
                NearbyShopsState.HasShops(shops, 0)
            }
        }
    }
}
