/*
 * Supplies VehicleInfoPurchaseFormBuilder objects to Dagger from a single SessionService provider.
 * The static create method stores the provider without resolving it, and each get call resolves it
 * and hands the value to newInstance, which calls the builder constructor.
 */
package com.norletix.go_app.features.vehicles.info.purchase.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class VehicleInfoPurchaseFormBuilder_Factory implements Factory<VehicleInfoPurchaseFormBuilder> {
  private final Provider<SessionService> sessionServiceProvider;

  public VehicleInfoPurchaseFormBuilder_Factory(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public VehicleInfoPurchaseFormBuilder get() {
    // The provider is resolved on each call, so every call returns a new builder.
    return newInstance(sessionServiceProvider.get());
  }

  public static VehicleInfoPurchaseFormBuilder_Factory create(
      Provider<SessionService> sessionServiceProvider) {
    return new VehicleInfoPurchaseFormBuilder_Factory(sessionServiceProvider);
  }

  public static VehicleInfoPurchaseFormBuilder newInstance(SessionService sessionService) {
    return new VehicleInfoPurchaseFormBuilder(sessionService);
  }
}
