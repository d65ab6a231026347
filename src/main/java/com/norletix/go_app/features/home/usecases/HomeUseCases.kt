/*
 * Groups the home feature's use cases so that a consumer needs only one injected dependency.
 */
package com.norletix.go_app.features.home.usecases

import javax.inject.Inject

class HomeUseCases @Inject constructor(
    val itemSearchUseCase: AssetSearchUseCase,
    val equipmentUpdateUseCase: EquipmentUpdateUseCase,
    val vehicleUpdateUseCase: VehicleUpdateUseCase,
    val featureAlertUseCase: FeatureAlertUseCase,
)
