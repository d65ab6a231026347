package com.norletix.go_app.features.home.usecases

/**
 * Groups the home use cases. It adds no logic of its own.
 */
class HomeUseCases(
    val itemSearchUseCase: AssetSearchUseCase,
    val equipmentUpdateUseCase: EquipmentUpdateUseCase,
    val vehicleUpdateUseCase: VehicleUpdateUseCase,
    val featureAlertUseCase: FeatureAlertUseCase,
)
