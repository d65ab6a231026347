/*
 * Builds WorkOrdersTabViewModel objects for Dagger. get takes one SessionService and one
 * SavedStateHandle from the stored providers on each call and passes them to newInstance, which
 * calls the view model's constructor. create is a static wrapper around the constructor.
 */
package com.norletix.go_app.view_models.work_order.tab;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrdersTabViewModel_Factory implements Factory<WorkOrdersTabViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorkOrdersTabViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorkOrdersTabViewModel get() {
    // Both providers are queried on every get call, so each new view model receives whatever
    // SavedStateHandle the provider currently supplies.
    return newInstance(sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static WorkOrdersTabViewModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorkOrdersTabViewModel_Factory(sessionServiceProvider, savedStateHandleProvider);
  }

  public static WorkOrdersTabViewModel newInstance(SessionService sessionService,
      SavedStateHandle savedStateHandle) {
    return new WorkOrdersTabViewModel(sessionService, savedStateHandle);
  }
}
