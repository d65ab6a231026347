/*
 * Builds QuantityAdjustmentTracker objects from a SessionService and a PartsModule. Both providers
 * are stored at construction. Each get asks them for values and passes them to newInstance, which
 * calls the tracker constructor with the session first and the parts module second.
 */
package com.norletix.go_app.features.work_orders.util;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;

public final class QuantityAdjustmentTracker_Factory implements Factory<QuantityAdjustmentTracker> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartsModule> partsModuleProvider;

  public QuantityAdjustmentTracker_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<PartsModule> partsModuleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.partsModuleProvider = partsModuleProvider;
  }

  @Override
  public QuantityAdjustmentTracker get() {
    // Every call returns a new tracker. Whether the session service and parts module behind it are
    // shared is decided by their bindings.
    return newInstance(sessionServiceProvider.get(), partsModuleProvider.get());
  }

  public static QuantityAdjustmentTracker_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<PartsModule> partsModuleProvider) {
    return new QuantityAdjustmentTracker_Factory(sessionServiceProvider, partsModuleProvider);
  }

  /**
   * Can be called directly when both dependencies are already in hand, which bypasses the
   * providers.
   */
  public static QuantityAdjustmentTracker newInstance(SessionService sessionService,
      PartsModule partsModule) {
    return new QuantityAdjustmentTracker(sessionService, partsModule);
  }
}
