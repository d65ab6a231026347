/*
 * Creates every use case once, when this holder is constructed, from the repositories and services
 * passed in. The properties are read-only, so callers share one instance of each use case. Several
 * repositories are handed to more than one use case. Those use cases therefore work against the
 * same repository objects.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go.common.session.services.SessionService

class UseCases(
    session: SessionService,
    featureLaunchService: FeatureLaunchService,
    remoteConfigRepository: RemoteConfigRepository,
    homeRepository: HomeRepository,
    shopDirectoryRepository: MaintenanceProviderRepository,
    vehicleRepository: VehicleRepository,
    partRepository: PartRepository,
    equipmentRepository: EquipmentRepository,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    payAsYouGoRepository: PayAsYouGoRepository
) {
    /**
     * Takes the most dependencies: the session plus the home, remote config, shop directory,
     * submitted inspection form and pay-as-you-go repositories.
     */
    val homeItemsUseCase: HomeItemsUseCase =
        HomeItemsUseCase(
            session,
            homeRepository,
            remoteConfigRepository,
            shopDirectoryRepository,
            submittedInspectionFormRepository,
            payAsYouGoRepository
        )
    val nearbyShopsUseCase: NearbyShopsUseCase =
        NearbyShopsUseCase(session, shopDirectoryRepository, remoteConfigRepository)
    /**
     * The property name differs from its type; it searches across the vehicle, part and equipment
     * repositories.
     */
    val itemSearchUseCase: AssetSearchUseCase =
        AssetSearchUseCase(session, vehicleRepository, partRepository, equipmentRepository)
    /**
     * The equipment and vehicle update use cases get the same repository instances as the asset
     * search above.
     */
    val equipmentUpdateUseCase = EquipmentUpdateUseCase(equipmentRepository)
    val vehicleUpdateUseCase = VehicleUpdateUseCase(vehicleRepository)
    /**
     * This is the only use case that receives the feature launch service.
     */
    val featureAlertUseCase: FeatureAlertUseCase = FeatureAlertUseCase(featureLaunchService, payAsYouGoRepository)
}
