package com.norletix.go_app.features.vehicles.list.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleApi;

public final class VehicleRepositoryImpl_Factory implements b_2<VehicleRepositoryImpl> {
  private final f<VehicleApi> vehicleApiProvider;

  private final f<H_2> dispatcherProvider;

  public VehicleRepositoryImpl_Factory(f<VehicleApi> vehicleApiProvider,
      f<H_2> dispatcherProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleRepositoryImpl get() {
    // Both providers are read on every call, api before dispatcher, so each get() returns a new
    // repository with the values they hand back then.
    return newInstance(vehicleApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleRepositoryImpl_Factory create(f<VehicleApi> vehicleApiProvider,
      f<H_2> dispatcherProvider) {
    return new VehicleRepositoryImpl_Factory(vehicleApiProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers when a VehicleApi and dispatcher are already at hand.
   */
  public static VehicleRepositoryImpl newInstance(VehicleApi vehicleApi,
      H_2 dispatcher) {
    return new VehicleRepositoryImpl(vehicleApi, dispatcher);
  }
}
