/*
 * Creates GetVehicleTypes use cases, each wrapping a VehicleTypeRepository taken from a provider
 * at get() time. Storing only the provider lets the factory be wired up before any repository
 * exists.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleTypeRepository;

public final class GetVehicleTypes_Factory implements Factory<GetVehicleTypes> {
    private final Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider;

    public GetVehicleTypes_Factory(Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider) {
        this.vehicleTypeRepositoryProvider = vehicleTypeRepositoryProvider;
    }

    /**
     * A new use case comes back on every call; this factory keeps no state beyond the provider.
     */
    @Override
    public GetVehicleTypes get() {
        return newInstance(vehicleTypeRepositoryProvider.get());
    }

    public static GetVehicleTypes_Factory create(Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider) {
        return new GetVehicleTypes_Factory(vehicleTypeRepositoryProvider);
    }

    /**
     * Builds the use case straight from a repository instance, with no provider involved.
     */
    public static GetVehicleTypes newInstance(VehicleTypeRepository vehicleTypeRepository) {
        return new GetVehicleTypes(vehicleTypeRepository);
    }
}
