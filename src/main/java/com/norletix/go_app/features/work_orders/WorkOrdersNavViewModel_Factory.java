/*
 * Builds WorkOrdersNavViewModel instances for Dagger. get() asks the two stored providers for a
 * SavedStateHandle and a CoroutineDispatcher and passes both to newInstance, which calls the view
 * model's constructor. The constructor and create() only keep the providers and do not call them.
 */
package com.norletix.go_app.features.work_orders;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

public final class WorkOrdersNavViewModel_Factory implements Factory<WorkOrdersNavViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Both providers are asked again on every call, so whether two view models share a handle or
   * dispatcher depends on how those providers are scoped.
   */
  @Override
  public WorkOrdersNavViewModel get() {
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public WorkOrdersNavViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new factory on each call because each factory keeps its own pair of providers.
   */
  public static WorkOrdersNavViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WorkOrdersNavViewModel_Factory(savedStateHandleProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from arguments that are already resolved, without going through any
   * provider.
   */
  public static WorkOrdersNavViewModel newInstance(SavedStateHandle savedStateHandle,
      CoroutineDispatcher dispatcher) {
    return new WorkOrdersNavViewModel(savedStateHandle, dispatcher);
  }
}
