/*
 * Supplies VehicleInfoSpecsFormBuilder objects to Dagger from an Android Context provider. The
 * static create method only stores the provider, and each get call resolves it and passes the
 * context to newInstance, which calls the builder constructor.
 */
package com.norletix.go_app.features.vehicles.info.specs.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class VehicleInfoSpecsFormBuilder_Factory implements Factory<VehicleInfoSpecsFormBuilder> {
  private final Provider<Context> contextProvider;

  public VehicleInfoSpecsFormBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VehicleInfoSpecsFormBuilder get() {
    // The context is requested again on each call, and every call returns a new builder.
    return newInstance(contextProvider.get());
  }

  public static VehicleInfoSpecsFormBuilder_Factory create(Provider<Context> contextProvider) {
    return new VehicleInfoSpecsFormBuilder_Factory(contextProvider);
  }

  public static VehicleInfoSpecsFormBuilder newInstance(Context context) {
    return new VehicleInfoSpecsFormBuilder(context);
  }
}
