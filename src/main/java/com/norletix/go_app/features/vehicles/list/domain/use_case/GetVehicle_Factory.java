/*
 * Makes GetVehicle use cases around a VehicleRepository. The repository is pulled from the stored
 * provider only inside get(), and newInstance does the actual construction.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository;

public final class GetVehicle_Factory implements Factory<GetVehicle> {
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    public GetVehicle_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    /**
     * Returns a fresh GetVehicle per call; sharing of the repository depends on its provider.
     */
    @Override
    public GetVehicle get() {
        return newInstance(vehicleRepositoryProvider.get());
    }

    public static GetVehicle_Factory create(Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new GetVehicle_Factory(vehicleRepositoryProvider);
    }

    /**
     * Direct construction path for callers that already hold a VehicleRepository.
     */
    public static GetVehicle newInstance(VehicleRepository vehicleRepository) {
        return new GetVehicle(vehicleRepository);
    }
}
