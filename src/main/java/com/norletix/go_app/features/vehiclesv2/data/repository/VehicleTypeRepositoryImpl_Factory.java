/*
 * Produces VehicleTypeRepositoryImpl instances that combine a VehicleTypeApi with a
 * CoroutineDispatcher. The factory holds only providers, so creating it costs nothing and fetches
 * nothing. Each get() resolves both providers in argument order and routes them through
 * newInstance, and every get() produces a new repository.
 */
package com.norletix.go_app.features.vehiclesv2.data.repository;

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleTypeApi;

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
public final class VehicleTypeRepositoryImpl_Factory implements Factory<VehicleTypeRepositoryImpl> {
  private final Provider<VehicleTypeApi> vehicleTypeApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleTypeRepositoryImpl_Factory(Provider<VehicleTypeApi> vehicleTypeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleTypeApiProvider = vehicleTypeApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleTypeRepositoryImpl get() {
    // If either provider throws, no repository is built and the exception reaches the caller of
    // get().
    return newInstance(vehicleTypeApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleTypeRepositoryImpl_Factory create(
      Provider<VehicleTypeApi> vehicleTypeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleTypeRepositoryImpl_Factory(vehicleTypeApiProvider, dispatcherProvider);
  }

  public static VehicleTypeRepositoryImpl newInstance(VehicleTypeApi vehicleTypeApi,
      CoroutineDispatcher dispatcher) {
    // Static so the same construction is available without a factory instance or any providers.
    return new VehicleTypeRepositoryImpl(vehicleTypeApi, dispatcher);
  }
}
