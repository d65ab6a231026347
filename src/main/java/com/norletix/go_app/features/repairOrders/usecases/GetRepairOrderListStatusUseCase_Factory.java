/*
 * Builds GetRepairOrderListStatusUseCase instances for Dagger from two repository providers. The
 * constructor or create() only stores the providers. Each get() then pulls one
 * ServiceEntryRepository and one VehicleRepository and hands them to newInstance, which calls the
 * use case constructor. newInstance can also be called directly when both repositories are already
 * at hand.
 */
package com.norletix.go_app.features.repairOrders.usecases;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class GetRepairOrderListStatusUseCase_Factory implements Factory<GetRepairOrderListStatusUseCase> {
    private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    public GetRepairOrderListStatusUseCase_Factory(Provider<ServiceEntryRepository> serviceEntryRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider) {
        this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public GetRepairOrderListStatusUseCase get() {
        // Providers are read in argument order, service entries first. A new use case is built on
        // every call, while whether the repositories are shared depends on how their providers are
        // scoped.
        return newInstance(serviceEntryRepositoryProvider.get(), vehicleRepositoryProvider.get());
    }

    public static GetRepairOrderListStatusUseCase_Factory create(Provider<ServiceEntryRepository> serviceEntryRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new GetRepairOrderListStatusUseCase_Factory(serviceEntryRepositoryProvider, vehicleRepositoryProvider);
    }

    public static GetRepairOrderListStatusUseCase newInstance(ServiceEntryRepository serviceEntryRepository,
                                                              VehicleRepository vehicleRepository) {
        return new GetRepairOrderListStatusUseCase(serviceEntryRepository, vehicleRepository);
    }
}
