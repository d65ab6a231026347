/*
 * Creates WorkOrderViewModel for Dagger from a single SessionService provider. get() resolves the
 * provider on each call and hands the result to newInstance, which calls the constructor, so every
 * get() returns a new view model. create() is a static wrapper around the constructor.
 */
package com.norletix.go_app.view_models.work_order;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go.common.session.services.SessionService;

public final class WorkOrderViewModel_Factory implements Factory<WorkOrderViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  public WorkOrderViewModel_Factory(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public WorkOrderViewModel get() {
    return newInstance(sessionServiceProvider.get());
  }

  public static WorkOrderViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new WorkOrderViewModel_Factory(sessionServiceProvider);
  }

  public static WorkOrderViewModel newInstance(SessionService sessionService) {
    return new WorkOrderViewModel(sessionService);
  }
}
