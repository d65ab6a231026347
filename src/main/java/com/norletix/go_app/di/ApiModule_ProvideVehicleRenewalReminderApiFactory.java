package com.norletix.go_app.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.api.VehicleRenewalReminderApi;

import retrofit2.Retrofit;

/**
 * Supplies the VehicleRenewalReminderApi through the module, using the Retrofit taken from the
 * provider each time.
 */
public final class ApiModule_ProvideVehicleRenewalReminderApiFactory implements b_2<VehicleRenewalReminderApi> {
  private final ApiModule module;

  private final f<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleRenewalReminderApiFactory(ApiModule module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleRenewalReminderApi get() {
    // Construction only stores the provider. The Retrofit is requested here, on every call, and
    // the result is never cached.
    return provideVehicleRenewalReminderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleRenewalReminderApiFactory create(ApiModule module,
      f<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleRenewalReminderApiFactory(module, retrofitProvider);
  }

  public static VehicleRenewalReminderApi provideVehicleRenewalReminderApi(ApiModule instance,
      Retrofit retrofit) {
    return e.d(instance.provideVehicleRenewalReminderApi(retrofit));
  }
}
