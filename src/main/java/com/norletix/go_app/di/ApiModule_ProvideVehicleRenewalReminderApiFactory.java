/*
 * Supplies a VehicleRenewalReminderApi to Dagger through
 * ApiModule.provideVehicleRenewalReminderApi, fed by a Retrofit from the stored provider. The
 * static method lets a caller that already has both inputs bypass the factory instance.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleRenewalReminderApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleRenewalReminderApiFactory implements Factory<VehicleRenewalReminderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleRenewalReminderApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleRenewalReminderApi get() {
    // Each call first resolves a Retrofit and then invokes the module. Both steps repeat on every
    // call, since nothing is cached.
    return provideVehicleRenewalReminderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleRenewalReminderApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleRenewalReminderApiFactory(module, retrofitProvider);
  }

  public static VehicleRenewalReminderApi provideVehicleRenewalReminderApi(ApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleRenewalReminderApi(retrofit));
  }
}
