/*
 * Creates VehicleStatusRepositoryImpl objects from a VehicleStatusApi and a CoroutineDispatcher.
 * Both dependencies stay behind providers until get() runs. get() then pulls one value from each
 * provider and builds the repository through newInstance. Because nothing is cached here, each
 * get() call yields a separate repository.
 */
package com.norletix.go_app.features.vehiclesv2.data.repository;

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleStatusApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class VehicleStatusRepositoryImpl_Factory implements Factory<VehicleStatusRepositoryImpl> {
  private final Provider<VehicleStatusApi> vehicleStatusApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleStatusRepositoryImpl_Factory(Provider<VehicleStatusApi> vehicleStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleStatusApiProvider = vehicleStatusApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleStatusRepositoryImpl get() {
    // The status API value is obtained first and the dispatcher second, following Java's
    // left-to-right argument order.
    return newInstance(vehicleStatusApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleStatusRepositoryImpl_Factory create(
      Provider<VehicleStatusApi> vehicleStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleStatusRepositoryImpl_Factory(vehicleStatusApiProvider, dispatcherProvider);
  }

  // Skips the providers entirely and passes whatever values it is given, including null, straight
  // to the repository constructor.
  public static VehicleStatusRepositoryImpl newInstance(VehicleStatusApi vehicleStatusApi,
      CoroutineDispatcher dispatcher) {
    return new VehicleStatusRepositoryImpl(vehicleStatusApi, dispatcher);
  }
}
