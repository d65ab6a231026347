/*
 * Supplies GetRepairOrderStatusUseCase to Dagger from a single ServiceEntryRepository provider.
 * create() wraps the provider, and each get() takes one repository from it and passes it to
 * newInstance, which runs the use case constructor.
 */
package com.norletix.go_app.features.repairOrders.usecases;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;

public final class GetRepairOrderStatusUseCase_Factory implements Factory<GetRepairOrderStatusUseCase> {
  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  public GetRepairOrderStatusUseCase_Factory(Provider<ServiceEntryRepository> serviceEntryRepositoryProvider) {
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
  }

  @Override
  public GetRepairOrderStatusUseCase get() {
    // Builds a new use case on each call; whether the repository is new or shared follows the
    // provider's own scoping.
    return newInstance(serviceEntryRepositoryProvider.get());
  }

  public static GetRepairOrderStatusUseCase_Factory create(Provider<ServiceEntryRepository> serviceEntryRepositoryProvider) {
    return new GetRepairOrderStatusUseCase_Factory(serviceEntryRepositoryProvider);
  }

  public static GetRepairOrderStatusUseCase newInstance(ServiceEntryRepository serviceEntryRepository) {
    return new GetRepairOrderStatusUseCase(serviceEntryRepository);
  }
}
