/*
 * Fills a WorkOrderSubLineItemFormFragment's session service and parts module through Dagger's
 * MembersInjector contract; the two providers are stored at construction and called only when
 * injectMembers runs.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;

import dagger.MembersInjector;

public final class WorkOrderSubLineItemFormFragment_MembersInjector implements MembersInjector<WorkOrderSubLineItemFormFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartsModule> partsModuleProvider;

  public WorkOrderSubLineItemFormFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider, Provider<PartsModule> partsModuleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.partsModuleProvider = partsModuleProvider;
  }

  public static MembersInjector<WorkOrderSubLineItemFormFragment> create(
      Provider<SessionService> sessionServiceProvider, Provider<PartsModule> partsModuleProvider) {
    return new WorkOrderSubLineItemFormFragment_MembersInjector(sessionServiceProvider, partsModuleProvider);
  }

  /**
   * Unlike the line item and number form injectors, this one sets no custom URLs value, since it
   * calls no ListDataDialogFormFragment helper. The session service is assigned before the parts
   * module, so a failing parts provider leaves only the first field set.
   */
  @Override
  public void injectMembers(WorkOrderSubLineItemFormFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
    injectPartsModule(instance, partsModuleProvider.get());
  }

  public static void injectSessionService(WorkOrderSubLineItemFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectPartsModule(WorkOrderSubLineItemFormFragment instance,
      PartsModule partsModule) {
    instance.partsModule = partsModule;
  }
}
