/*
 * Makes GetVehicles use cases from a VehicleRepository. The repository comes from a provider read
 * lazily in get(), and construction itself happens in newInstance.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository;

public final class GetVehicles_Factory implements Factory<GetVehicles> {
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    public GetVehicles_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    /**
     * Builds a new GetVehicles on each call; this factory caches nothing.
     */
    @Override
    public GetVehicles get() {
        return newInstance(vehicleRepositoryProvider.get());
    }

    public static GetVehicles_Factory create(Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new GetVehicles_Factory(vehicleRepositoryProvider);
    }

    /**
     * Constructs the use case from a repository the caller already holds, bypassing the provider.
     */
    public static GetVehicles newInstance(VehicleRepository vehicleRepository) {
        return new GetVehicles(vehicleRepository);
    }
}
