package com.norletix.go_app.features.vehicles.list.domain.use_case;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository;

/**
 * Builds a fresh GetVehicles on every get(), using the repository vehicleRepositoryProvider
 * returns at that moment. Nothing is stored.
 */
public final class GetVehicles_Factory implements b_2<GetVehicles> {
    private final f<VehicleRepository> vehicleRepositoryProvider;

    public GetVehicles_Factory(f<VehicleRepository> vehicleRepositoryProvider) {
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public GetVehicles get() {
        return newInstance(vehicleRepositoryProvider.get());
    }

    public static GetVehicles_Factory create(f<VehicleRepository> vehicleRepositoryProvider) {
        return new GetVehicles_Factory(vehicleRepositoryProvider);
    }

    /**
     * Takes the repository directly, skipping the provider.
     */
    public static GetVehicles newInstance(VehicleRepository vehicleRepository) {
        return new GetVehicles(vehicleRepository);
    }
}
