/*
 * Builds WorkOrdersListViewModel objects from seven dependencies. The constructor or create stores
 * one Provider per dependency. Each get asks every provider for a value and passes the results in
 * a fixed order to newInstance, which calls the view model constructor. Several of these types are
 * distinct, so the argument order in get, newInstance and the view model constructor must stay the
 * same. The factory itself keeps no view model or resolved dependency between calls.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases;
import com.norletix.go_app.features.work_orders.list.domain.use_case.WorkOrderUseCases;
import com.norletix.go_app.repositories.work_order.WorkOrderRepositoryInterface;

public final class WorkOrdersListViewModel_Factory implements Factory<WorkOrdersListViewModel> {
  /**
   * Supplies the repository that comes first in the view model constructor; it is kept apart from
   * the use-case bundle held in workOrderUseCasesProvider.
   */
  private final Provider<WorkOrderRepositoryInterface> olderWorkOrderRepositoryProvider;

  private final Provider<WorkOrderUseCases> workOrderUseCasesProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WorkOrdersListViewModel_Factory(
      Provider<WorkOrderRepositoryInterface> olderWorkOrderRepositoryProvider,
      Provider<WorkOrderUseCases> workOrderUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.olderWorkOrderRepositoryProvider = olderWorkOrderRepositoryProvider;
    this.workOrderUseCasesProvider = workOrderUseCasesProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.filterSelectionUseCasesProvider = filterSelectionUseCasesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WorkOrdersListViewModel get() {
    // Resolves all seven providers on every call and always returns a new view model. Whether the
    // dependencies behind it are shared depends on how each provider is bound, not on this
    // factory.
    return newInstance(olderWorkOrderRepositoryProvider.get(), workOrderUseCasesProvider.get(), sessionServiceProvider.get(), filterSelectionUseCasesProvider.get(), featureFlagsProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. The factory holds nothing beyond the providers, so two
   * factories built from the same providers behave alike.
   */
  public static WorkOrdersListViewModel_Factory create(
      Provider<WorkOrderRepositoryInterface> olderWorkOrderRepositoryProvider,
      Provider<WorkOrderUseCases> workOrderUseCasesProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WorkOrdersListViewModel_Factory(olderWorkOrderRepositoryProvider, workOrderUseCasesProvider, sessionServiceProvider, filterSelectionUseCasesProvider, featureFlagsProvider, savedStateHandleProvider, dispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can skip the Provider wrappers; its
   * seven parameters follow the same order that get uses.
   */
  public static WorkOrdersListViewModel newInstance(
      WorkOrderRepositoryInterface olderWorkOrderRepository, WorkOrderUseCases workOrderUseCases,
      SessionService sessionService, FilterSelectionUseCases filterSelectionUseCases,
      FeatureFlags featureFlags, SavedStateHandle savedStateHandle, CoroutineDispatcher dispatcher) {
    return new WorkOrdersListViewModel(olderWorkOrderRepository, workOrderUseCases, sessionService, filterSelectionUseCases, featureFlags, savedStateHandle, dispatcher);
  }
}
