/*
 * Fills the sessionService field of a WorkOrdersListFragment through Dagger's MembersInjector
 * contract. create wraps a Provider of SessionService. On each call, injectMembers asks that
 * Provider for a value and hands it to the static injectSessionService, which writes the field.
 */
package com.norletix.go_app.features.work_orders.tab.list;

import com.norletix.go.common.session.services.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WorkOrdersListFragment_MembersInjector implements MembersInjector<WorkOrdersListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public WorkOrdersListFragment_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<WorkOrdersListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new WorkOrdersListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(WorkOrdersListFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(WorkOrdersListFragment instance,
      SessionService sessionService) {
    // The field is written directly from another class in the same package, so it must not be
    // private or renaming it breaks injection.
    instance.sessionService = sessionService;
  }
}
