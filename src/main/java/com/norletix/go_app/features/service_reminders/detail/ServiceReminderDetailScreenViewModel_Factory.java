/*
 * Builds ServiceReminderDetailScreenViewModel instances from seven providers. The constructor, or
 * the static create, only stores the providers. Each get call then asks every provider for a value
 * and passes the seven values to newInstance, which calls the view model's constructor. Nothing is
 * cached in this class, so every get builds a new view model. newInstance can be used alone when
 * all seven dependencies are already at hand.
 */
package com.norletix.go_app.features.service_reminders.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase;
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase;

public final class ServiceReminderDetailScreenViewModel_Factory implements Factory<ServiceReminderDetailScreenViewModel> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get runs; building
   * the factory itself never touches the repositories or use cases.
   */
  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider;

  private final Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider;

  /**
   * The saved-state handle is requested from its provider on every get, in the same way as the six
   * other dependencies, rather than being captured once.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ServiceReminderDetailScreenViewModel_Factory(
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
      Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.convertServiceRemindersToWorkOrderLineItemUseCaseProvider = convertServiceRemindersToWorkOrderLineItemUseCaseProvider;
    this.convertServiceRemindersToServiceEntryLineItemUseCaseProvider = convertServiceRemindersToServiceEntryLineItemUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ServiceReminderDetailScreenViewModel get() {
    // Java evaluates these arguments left to right, so the three repositories are requested first,
    // then the session service, then the two use cases and last the saved state. If any provider
    // throws, the ones after it are never asked and the constructor does not run.
    return newInstance(serviceReminderRepositoryProvider.get(), vehicleRepositoryProvider.get(), serviceTaskRepositoryProvider.get(), sessionServiceProvider.get(), convertServiceRemindersToWorkOrderLineItemUseCaseProvider.get(), convertServiceRemindersToServiceEntryLineItemUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does the same as the constructor, but as a static entry point; the argument order here must
   * match the constructor's order.
   */
  public static ServiceReminderDetailScreenViewModel_Factory create(
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
      Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ServiceReminderDetailScreenViewModel_Factory(serviceReminderRepositoryProvider, vehicleRepositoryProvider, serviceTaskRepositoryProvider, sessionServiceProvider, convertServiceRemindersToWorkOrderLineItemUseCaseProvider, convertServiceRemindersToServiceEntryLineItemUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes resolved values instead of providers, so callers that already hold the dependencies can
   * build a view model without wrapping each one in a provider.
   */
  public static ServiceReminderDetailScreenViewModel newInstance(
      ServiceReminderRepository serviceReminderRepository, VehicleRepository vehicleRepository,
      ServiceTaskRepository serviceTaskRepository, SessionService sessionService,
      ConvertServiceRemindersToWorkOrderLineItemUseCase convertServiceRemindersToWorkOrderLineItemUseCase,
      ConvertServiceRemindersToServiceEntryLineItemUseCase convertServiceRemindersToServiceEntryLineItemUseCase,
      SavedStateHandle savedStateHandle) {
    // The arguments are forwarded unchanged and in the constructor's parameter order; no null
    // check happens here, so a null dependency reaches the view model's constructor as it is.
    return new ServiceReminderDetailScreenViewModel(serviceReminderRepository, vehicleRepository, serviceTaskRepository, sessionService, convertServiceRemindersToWorkOrderLineItemUseCase, convertServiceRemindersToServiceEntryLineItemUseCase, savedStateHandle);
  }
}
