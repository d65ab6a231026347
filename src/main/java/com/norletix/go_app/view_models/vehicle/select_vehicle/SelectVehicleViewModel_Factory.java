package com.norletix.go_app.view_models.vehicle.select_vehicle;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds a new SelectVehicleViewModel from two providers on every get(), without caching.
 */
public final class SelectVehicleViewModel_Factory implements b_2<SelectVehicleViewModel> {
   private final f<VehicleRepository> vehicleRepositoryProvider;

   private final f<SessionService> sessionServiceProvider;

   public SelectVehicleViewModel_Factory(f<VehicleRepository> vehicleRepositoryProvider,
       f<SessionService> sessionServiceProvider) {
     this.vehicleRepositoryProvider = vehicleRepositoryProvider;
     this.sessionServiceProvider = sessionServiceProvider;
   }

   @Override
   public SelectVehicleViewModel get() {
     // The repository provider is asked before the session provider, once each per call.
     return newInstance(vehicleRepositoryProvider.get(), sessionServiceProvider.get());
   }

   public static SelectVehicleViewModel_Factory create(
       f<VehicleRepository> vehicleRepositoryProvider,
       f<SessionService> sessionServiceProvider) {
     return new SelectVehicleViewModel_Factory(vehicleRepositoryProvider, sessionServiceProvider);
   }

   public static SelectVehicleViewModel newInstance(VehicleRepository vehicleRepository,
       SessionService sessionService) {
     // No checks are made here; null arguments reach the constructor as given.
     return new SelectVehicleViewModel(vehicleRepository, sessionService);
   }
}
