/*
 * Builds LaborWorkOrderSubLineItemFormViewModel objects for Dagger from five providers: a saved
 * state handle, a session service, the work order and service task repositories, and a labor hours
 * tracker. The constructor and create only store the providers and ask them for nothing. get then
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor. Callers that already hold the five values can call newInstance directly and skip
 * the providers.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class LaborWorkOrderSubLineItemFormViewModel_Factory implements Factory<LaborWorkOrderSubLineItemFormViewModel> {
  /**
   * Each provider is kept as given and read only inside get, so the values are requested each time
   * a view model is built, not once when the factory is made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  private final Provider<LaborHoursTracker> laborHoursTrackerProvider;

  public LaborWorkOrderSubLineItemFormViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<LaborHoursTracker> laborHoursTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.laborHoursTrackerProvider = laborHoursTrackerProvider;
  }

  @Override
  public LaborWorkOrderSubLineItemFormViewModel get() {
    // Each call asks every provider once and returns a new view model, because newInstance always
    // uses new; the argument order matches the constructor's.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), serviceTaskRepositoryProvider.get(), laborHoursTrackerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called on
   * the returned factory.
   */
  public static LaborWorkOrderSubLineItemFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider,
      Provider<LaborHoursTracker> laborHoursTrackerProvider) {
    return new LaborWorkOrderSubLineItemFormViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, workOrderRepositoryProvider, serviceTaskRepositoryProvider, laborHoursTrackerProvider);
  }

  public static LaborWorkOrderSubLineItemFormViewModel newInstance(
      SavedStateHandle savedStateHandle, SessionService sessionService,
      WorkOrderRepository workOrderRepository, ServiceTaskRepository serviceTaskRepository,
      LaborHoursTracker laborHoursTracker) {
    return new LaborWorkOrderSubLineItemFormViewModel(savedStateHandle, sessionService, workOrderRepository, serviceTaskRepository, laborHoursTracker);
  }
}
