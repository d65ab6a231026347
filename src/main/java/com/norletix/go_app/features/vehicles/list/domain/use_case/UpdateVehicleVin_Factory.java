/*
 * Produces UpdateVehicleVin use cases, each built on a VehicleRepository. The repository is
 * resolved from its provider only when get() is called, so the factory holds no repository of its
 * own.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository;

public final class UpdateVehicleVin_Factory implements Factory<UpdateVehicleVin> {
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    public UpdateVehicleVin_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    /**
     * Each call yields a separate UpdateVehicleVin; whether they share one repository is up to the
     * provider.
     */
    @Override
    public UpdateVehicleVin get() {
        return newInstance(vehicleRepositoryProvider.get());
    }

    public static UpdateVehicleVin_Factory create(Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new UpdateVehicleVin_Factory(vehicleRepositoryProvider);
    }

    /**
     * Direct construction from an existing repository, with no provider step.
     */
    public static UpdateVehicleVin newInstance(VehicleRepository vehicleRepository) {
        return new UpdateVehicleVin(vehicleRepository);
    }
}
