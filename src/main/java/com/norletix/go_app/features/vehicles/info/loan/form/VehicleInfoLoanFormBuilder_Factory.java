/*
 * Supplies VehicleInfoLoanFormBuilder objects to Dagger from two providers, one for a
 * SessionService and one for an Android Context. The static create method only stores both
 * providers and resolves nothing. Each get call resolves them and passes the values to
 * newInstance, which calls the builder constructor.
 */
package com.norletix.go_app.features.vehicles.info.loan.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.session.services.SessionService;

public final class VehicleInfoLoanFormBuilder_Factory implements Factory<VehicleInfoLoanFormBuilder> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Context> contextProvider;

  public VehicleInfoLoanFormBuilder_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<Context> contextProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VehicleInfoLoanFormBuilder get() {
    // The session service is fetched before the context, matching the constructor's parameter
    // order, and every call returns a new builder.
    return newInstance(sessionServiceProvider.get(), contextProvider.get());
  }

  public static VehicleInfoLoanFormBuilder_Factory create(
      Provider<SessionService> sessionServiceProvider, Provider<Context> contextProvider) {
    return new VehicleInfoLoanFormBuilder_Factory(sessionServiceProvider, contextProvider);
  }

  public static VehicleInfoLoanFormBuilder newInstance(SessionService sessionService,
      Context context) {
    return new VehicleInfoLoanFormBuilder(sessionService, context);
  }
}
