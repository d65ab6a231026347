/*
 * Builds a VehicleOverviewBuilder for Dagger from a SessionService provider. get() resolves the
 * session on every call and passes it to newInstance, while create only wraps a provider and
 * newInstance takes a session that is already resolved.
 */
package com.norletix.go_app.features.vehicles.overview;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go.common.session.services.SessionService;

public final class VehicleOverviewBuilder_Factory implements Factory<VehicleOverviewBuilder> {
  private final Provider<SessionService> sessionProvider;

  public VehicleOverviewBuilder_Factory(Provider<SessionService> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VehicleOverviewBuilder get() {
    return newInstance(sessionProvider.get());
  }

  public static VehicleOverviewBuilder_Factory create(
      Provider<SessionService> sessionProvider) {
    return new VehicleOverviewBuilder_Factory(sessionProvider);
  }

  public static VehicleOverviewBuilder newInstance(SessionService session) {
    return new VehicleOverviewBuilder(session);
  }
}
