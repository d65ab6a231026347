/*
 * Supplies VehicleInfoLoanDetailsBuilder objects to Dagger from a SessionService provider. The
 * static create method only stores the provider, and each get call resolves it and passes the
 * result to newInstance, which calls the builder constructor.
 */
package com.norletix.go_app.features.vehicles.info.loan.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class VehicleInfoLoanDetailsBuilder_Factory implements Factory<VehicleInfoLoanDetailsBuilder> {
  private final Provider<SessionService> sessionProvider;

  public VehicleInfoLoanDetailsBuilder_Factory(Provider<SessionService> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VehicleInfoLoanDetailsBuilder get() {
    // The provider is asked again on every call, and each call returns a new builder.
    return newInstance(sessionProvider.get());
  }

  public static VehicleInfoLoanDetailsBuilder_Factory create(
      Provider<SessionService> sessionProvider) {
    return new VehicleInfoLoanDetailsBuilder_Factory(sessionProvider);
  }

  public static VehicleInfoLoanDetailsBuilder newInstance(SessionService session) {
    return new VehicleInfoLoanDetailsBuilder(session);
  }
}
