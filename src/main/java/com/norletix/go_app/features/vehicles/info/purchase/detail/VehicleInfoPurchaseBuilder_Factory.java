/*
 * Supplies VehicleInfoPurchaseBuilder objects to Dagger from a SessionService provider. The static
 * create method stores the provider, and each get call resolves it and forwards the value to
 * newInstance, which calls the builder constructor.
 */
package com.norletix.go_app.features.vehicles.info.purchase.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class VehicleInfoPurchaseBuilder_Factory implements Factory<VehicleInfoPurchaseBuilder> {
  private final Provider<SessionService> sessionProvider;

  public VehicleInfoPurchaseBuilder_Factory(Provider<SessionService> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VehicleInfoPurchaseBuilder get() {
    // Every call asks the provider again and returns a separate builder.
    return newInstance(sessionProvider.get());
  }

  public static VehicleInfoPurchaseBuilder_Factory create(
      Provider<SessionService> sessionProvider) {
    return new VehicleInfoPurchaseBuilder_Factory(sessionProvider);
  }

  public static VehicleInfoPurchaseBuilder newInstance(SessionService session) {
    return new VehicleInfoPurchaseBuilder(session);
  }
}
