/*
 * Builds GetVehicleStatuses use cases from a VehicleStatusRepository supplied through a provider.
 * The repository is requested only when get() runs, not when the factory is constructed. The use
 * case itself is made by a plain constructor call in newInstance.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleStatusRepository;

public final class GetVehicleStatuses_Factory implements Factory<GetVehicleStatuses> {
    private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

    public GetVehicleStatuses_Factory(Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider) {
        this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    }

    /**
     * Each call creates a new GetVehicleStatuses; whether the repository inside is shared depends
     * on what the provider returns.
     */
    @Override
    public GetVehicleStatuses get() {
        return newInstance(vehicleStatusRepositoryProvider.get());
    }

    public static GetVehicleStatuses_Factory create(Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider) {
        return new GetVehicleStatuses_Factory(vehicleStatusRepositoryProvider);
    }

    /**
     * Usable directly when a repository is already at hand, skipping the provider.
     */
    public static GetVehicleStatuses newInstance(VehicleStatusRepository vehicleStatusRepository) {
        return new GetVehicleStatuses(vehicleStatusRepository);
    }
}
