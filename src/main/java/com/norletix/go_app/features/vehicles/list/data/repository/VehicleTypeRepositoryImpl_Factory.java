package com.norletix.go_app.features.vehicles.list.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleTypeApi;

public final class VehicleTypeRepositoryImpl_Factory implements b_2<VehicleTypeRepositoryImpl> {
  private final f<VehicleTypeApi> vehicleTypeApiProvider;

  private final f<H_2> dispatcherProvider;

  public VehicleTypeRepositoryImpl_Factory(f<VehicleTypeApi> vehicleTypeApiProvider,
      f<H_2> dispatcherProvider) {
    this.vehicleTypeApiProvider = vehicleTypeApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleTypeRepositoryImpl get() {
    // Both providers are read on every call, api before dispatcher, so no repository instance is
    // reused by this factory.
    return newInstance(vehicleTypeApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleTypeRepositoryImpl_Factory create(
      f<VehicleTypeApi> vehicleTypeApiProvider,
      f<H_2> dispatcherProvider) {
    return new VehicleTypeRepositoryImpl_Factory(vehicleTypeApiProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers for callers holding a VehicleTypeApi and dispatcher; argument order
   * matches the repository constructor.
   */
  public static VehicleTypeRepositoryImpl newInstance(VehicleTypeApi vehicleTypeApi,
      H_2 dispatcher) {
    return new VehicleTypeRepositoryImpl(vehicleTypeApi, dispatcher);
  }
}
