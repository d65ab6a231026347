/*
 * Builds WorkOrderStatusFormViewModel instances from five injected dependencies: a form builder,
 * the session service, the work order repository, the saved state handle and the custom field
 * repository. create captures the providers once. Each get then resolves all five and hands them
 * to newInstance, which calls the constructor with the arguments in that order.
 */
package com.norletix.go_app.view_models.work_order.detail.work_order_status.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.work_orders.detail.work_order_status.form.WorkOrderStatusFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class WorkOrderStatusFormViewModel_Factory implements Factory<WorkOrderStatusFormViewModel> {
  private final Provider<WorkOrderStatusFormBuilder> formBuilderProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so building the factory creates none
   * of the dependencies.
   */
  public WorkOrderStatusFormViewModel_Factory(
      Provider<WorkOrderStatusFormBuilder> formBuilderProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  @Override
  public WorkOrderStatusFormViewModel get() {
    // Providers are queried left to right on every call. If one throws, the later providers are
    // never reached and no view model is returned.
    return newInstance(formBuilderProvider.get(), sessionServiceProvider.get(), workOrderRepositoryProvider.get(), savedStateHandleProvider.get(), customFieldRepositoryProvider.get());
  }

  public static WorkOrderStatusFormViewModel_Factory create(
      Provider<WorkOrderStatusFormBuilder> formBuilderProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new WorkOrderStatusFormViewModel_Factory(formBuilderProvider, sessionServiceProvider, workOrderRepositoryProvider, savedStateHandleProvider, customFieldRepositoryProvider);
  }

  /**
   * Being public and static, this builds the view model straight from ready dependencies without
   * any providers. get relies on the same path, so constructor changes need updating only here and
   * in the provider list.
   */
  public static WorkOrderStatusFormViewModel newInstance(WorkOrderStatusFormBuilder formBuilder,
      SessionService sessionService, WorkOrderRepository workOrderRepository,
      SavedStateHandle savedStateHandle, CustomFieldRepository customFieldRepository) {
    return new WorkOrderStatusFormViewModel(formBuilder, sessionService, workOrderRepository, savedStateHandle, customFieldRepository);
  }
}
