/*
 * Builds WorkOrdersNavViewModel instances for Dagger, each with a SavedStateHandle taken from the
 * stored Provider. get delegates to newInstance, which only calls the constructor. Code that
 * already holds a SavedStateHandle can therefore build the view model without a Provider.
 */
package com.norletix.go_app.features.work_ordersv2;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WorkOrdersNavViewModel_Factory implements Factory<WorkOrdersNavViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorkOrdersNavViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorkOrdersNavViewModel get() {
    // newInstance always calls the constructor, so every get yields a new view model and the
    // provider is asked again each time.
    return newInstance(savedStateHandleProvider.get());
  }

  public static WorkOrdersNavViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorkOrdersNavViewModel_Factory(savedStateHandleProvider);
  }

  public static WorkOrdersNavViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new WorkOrdersNavViewModel(savedStateHandle);
  }
}
