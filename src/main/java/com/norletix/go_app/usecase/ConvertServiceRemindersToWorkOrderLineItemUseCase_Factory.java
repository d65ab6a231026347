/*
 * Creates ConvertServiceRemindersToWorkOrderLineItemUseCase instances, each wired to a
 * ServiceTaskRepository obtained from the stored Provider. create only wraps the provider; get
 * pulls the repository and hands it to newInstance, which runs the constructor, so each call
 * returns a new use case.
 */
package com.norletix.go_app.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;

public final class ConvertServiceRemindersToWorkOrderLineItemUseCase_Factory implements Factory<ConvertServiceRemindersToWorkOrderLineItemUseCase> {
  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  public ConvertServiceRemindersToWorkOrderLineItemUseCase_Factory(
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
  }

  @Override
  public ConvertServiceRemindersToWorkOrderLineItemUseCase get() {
    return newInstance(serviceTaskRepositoryProvider.get());
  }

  /**
   * Neither create nor the public constructor calls the provider, so any failure inside it
   * surfaces only when get runs.
   */
  public static ConvertServiceRemindersToWorkOrderLineItemUseCase_Factory create(
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    return new ConvertServiceRemindersToWorkOrderLineItemUseCase_Factory(serviceTaskRepositoryProvider);
  }

  public static ConvertServiceRemindersToWorkOrderLineItemUseCase newInstance(
      ServiceTaskRepository serviceTaskRepository) {
    return new ConvertServiceRemindersToWorkOrderLineItemUseCase(serviceTaskRepository);
  }
}
