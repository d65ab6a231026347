/*
 * Fills a WorkOrderNumberFormFragment's two injected fields through Dagger's MembersInjector
 * contract. The stored providers are read only when injectMembers runs, first custom URLs through
 * ListDataDialogFormFragment_MembersInjector's helper, then the session service.
 */
package com.norletix.go_app.features.work_orders.form.number;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

public final class WorkOrderNumberFormFragment_MembersInjector implements MembersInjector<WorkOrderNumberFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public WorkOrderNumberFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<WorkOrderNumberFormFragment> create(
      Provider<CustomUrls> customUrlsProvider, Provider<SessionService> sessionServiceProvider) {
    return new WorkOrderNumberFormFragment_MembersInjector(customUrlsProvider, sessionServiceProvider);
  }

  /**
   * The get calls happen on every call to this method, so injecting two fragments asks each
   * provider twice; if the custom URLs provider throws, the session service is never assigned.
   */
  @Override
  public void injectMembers(WorkOrderNumberFormFragment instance) {
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * Writes the field directly with no null check and replaces any earlier value; it is public and
   * static so it can be called apart from injectMembers.
   */
  public static void injectSessionService(WorkOrderNumberFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
