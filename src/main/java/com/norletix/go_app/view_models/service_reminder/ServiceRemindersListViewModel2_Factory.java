/*
 * Builds ServiceRemindersListViewModel2 from six Providers: the reminder and vehicle repositories,
 * the session service, two use cases that convert service reminders into line items, and the saved
 * state. create() or the constructor stores the Providers, get() resolves each one once per call,
 * and newInstance() passes the values to the view model constructor. The same parameter order runs
 * through the constructor, create(), get() and newInstance(), so adding or moving a dependency
 * means changing all four in step.
 */
package com.norletix.go_app.view_models.service_reminder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase;
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase;

/**
 * Builds ServiceRemindersListViewModel2 from six Provider fields. SavedStateHandle is last here, while
 * the select service entry factories take it first, so orders cannot be copied between them.
 */
public final class ServiceRemindersListViewModel2_Factory implements Factory<ServiceRemindersListViewModel2> {
  /**
   * Each Provider field is final and assigned once, and the factory keeps no other state, so one
   * instance can serve many get() calls.
   */
  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The two use case Providers sit next to each other; swapping them is caught at compile time
   * only because their types differ, not because of their positions.
   */
  private final Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider;

  private final Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider;

  /**
   * Read through its Provider at each get() call, like the other five dependencies, rather than
   * once when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the Providers without resolving any of them; nothing is created until get() is called.
   */
  public ServiceRemindersListViewModel2_Factory(
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
      Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.convertServiceRemindersToWorkOrderLineItemUseCaseProvider = convertServiceRemindersToWorkOrderLineItemUseCaseProvider;
    this.convertServiceRemindersToServiceEntryLineItemUseCaseProvider = convertServiceRemindersToServiceEntryLineItemUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ServiceRemindersListViewModel2 get() {
    // Every call reads all six Provider fields again and constructs a new view model. The two convert use
    // cases are read in work order, then service entry order, matching newInstance.
    return newInstance(serviceReminderRepositoryProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get(), convertServiceRemindersToWorkOrderLineItemUseCaseProvider.get(), convertServiceRemindersToServiceEntryLineItemUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on each call, with the arguments in the same order as the constructor.
   */
  public static ServiceRemindersListViewModel2_Factory create(
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ConvertServiceRemindersToWorkOrderLineItemUseCase> convertServiceRemindersToWorkOrderLineItemUseCaseProvider,
      Provider<ConvertServiceRemindersToServiceEntryLineItemUseCase> convertServiceRemindersToServiceEntryLineItemUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ServiceRemindersListViewModel2_Factory(serviceReminderRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider, convertServiceRemindersToWorkOrderLineItemUseCaseProvider, convertServiceRemindersToServiceEntryLineItemUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Skips the Provider fields and takes resolved values, for callers that already hold all six.
   * The view model constructor receives them unchanged and in this order.
   */
  public static ServiceRemindersListViewModel2 newInstance(
      ServiceReminderRepository serviceReminderRepository, VehicleRepository vehicleRepository,
      SessionService sessionService,
      ConvertServiceRemindersToWorkOrderLineItemUseCase convertServiceRemindersToWorkOrderLineItemUseCase,
      ConvertServiceRemindersToServiceEntryLineItemUseCase convertServiceRemindersToServiceEntryLineItemUseCase,
      SavedStateHandle savedStateHandle) {
    return new ServiceRemindersListViewModel2(serviceReminderRepository, vehicleRepository, sessionService, convertServiceRemindersToWorkOrderLineItemUseCase, convertServiceRemindersToServiceEntryLineItemUseCase, savedStateHandle);
  }
}
