package com.norletix.go_app.features.vehicles.list.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleStatusApi;

/**
 * Holds only the two providers; nothing it produces is cached, so sharing a repository depends on
 * the caller keeping it.
 */
public final class VehicleStatusRepositoryImpl_Factory implements b_2<VehicleStatusRepositoryImpl> {
  private final f<VehicleStatusApi> vehicleStatusApiProvider;

  private final f<H_2> dispatcherProvider;

  public VehicleStatusRepositoryImpl_Factory(
      f<VehicleStatusApi> vehicleStatusApiProvider,
      f<H_2> dispatcherProvider) {
    this.vehicleStatusApiProvider = vehicleStatusApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleStatusRepositoryImpl get() {
    // Reads the api provider first, then the dispatcher, on every call; each get() returns a
    // separate repository.
    return newInstance(vehicleStatusApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleStatusRepositoryImpl_Factory create(
      f<VehicleStatusApi> vehicleStatusApiProvider,
      f<H_2> dispatcherProvider) {
    return new VehicleStatusRepositoryImpl_Factory(vehicleStatusApiProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers when both values are already at hand; argument order matches the
   * repository constructor.
   */
  public static VehicleStatusRepositoryImpl newInstance(VehicleStatusApi vehicleStatusApi,
      H_2 dispatcher) {
    return new VehicleStatusRepositoryImpl(vehicleStatusApi, dispatcher);
  }
}
