package com.norletix.go_app.features.work_orders;

import Ca.b_2;
import Ca.f;

import He.H_2;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds a new WorkOrdersNavViewModel on every get() call, so instances are never shared through
 * this factory.
 */
public final class WorkOrdersNavViewModel_Factory implements b_2<WorkOrdersNavViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<H_2> dispatcherProvider;

  @Override
  public WorkOrdersNavViewModel get() {
    // Both providers are read at call time, not at construction, so each view model receives
    // whatever they hand back at that moment.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public WorkOrdersNavViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
      f<H_2> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static entry point that wraps the two providers without reading either one yet.
   */
  public static WorkOrdersNavViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<H_2> dispatcherProvider) {
    return new WorkOrdersNavViewModel_Factory(savedStateHandleProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers entirely.
   */
  public static WorkOrdersNavViewModel newInstance(SavedStateHandle savedStateHandle,
      H_2 dispatcher) {
    return new WorkOrdersNavViewModel(savedStateHandle, dispatcher);
  }
}
