/*
 * Builds SelectVehicleViewModel for Dagger from a vehicle repository provider and a session
 * service provider. The constructor or create only stores them, and they are resolved only in get.
 * Get reads both providers and passes the results to the static newInstance, which calls the view
 * model constructor.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class SelectVehicleViewModel_Factory implements Factory<SelectVehicleViewModel> {
   private final Provider<VehicleRepository> vehicleRepositoryProvider;

   private final Provider<SessionService> sessionServiceProvider;

   public SelectVehicleViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
       Provider<SessionService> sessionServiceProvider) {
     this.vehicleRepositoryProvider = vehicleRepositoryProvider;
     this.sessionServiceProvider = sessionServiceProvider;
   }

   @Override
   public SelectVehicleViewModel get() {
     // The vehicle repository is resolved before the session service. A new view model is returned
     // on every call, whatever the providers share.
     return newInstance(vehicleRepositoryProvider.get(), sessionServiceProvider.get());
   }

   public static SelectVehicleViewModel_Factory create(
       Provider<VehicleRepository> vehicleRepositoryProvider,
       Provider<SessionService> sessionServiceProvider) {
     return new SelectVehicleViewModel_Factory(vehicleRepositoryProvider, sessionServiceProvider);
   }

   public static SelectVehicleViewModel newInstance(VehicleRepository vehicleRepository,
       SessionService sessionService) {
     return new SelectVehicleViewModel(vehicleRepository, sessionService);
   }
}
