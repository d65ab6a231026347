/*
 * Builds ConvertServiceRemindersToServiceEntryLineItemUseCase objects from a ServiceTaskRepository
 * held behind a Provider. get reads the repository from that provider on each call and passes it
 * to newInstance, which calls the constructor, so every get yields a fresh use case object.
 */
package com.norletix.go_app.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;

public final class ConvertServiceRemindersToServiceEntryLineItemUseCase_Factory implements Factory<ConvertServiceRemindersToServiceEntryLineItemUseCase> {
  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  public ConvertServiceRemindersToServiceEntryLineItemUseCase_Factory(
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
  }

  @Override
  public ConvertServiceRemindersToServiceEntryLineItemUseCase get() {
    // The repository is fetched here rather than in the constructor, so the provider is not
    // touched until a use case is first requested.
    return newInstance(serviceTaskRepositoryProvider.get());
  }

  public static ConvertServiceRemindersToServiceEntryLineItemUseCase_Factory create(
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    return new ConvertServiceRemindersToServiceEntryLineItemUseCase_Factory(serviceTaskRepositoryProvider);
  }

  public static ConvertServiceRemindersToServiceEntryLineItemUseCase newInstance(
      ServiceTaskRepository serviceTaskRepository) {
    return new ConvertServiceRemindersToServiceEntryLineItemUseCase(serviceTaskRepository);
  }
}
