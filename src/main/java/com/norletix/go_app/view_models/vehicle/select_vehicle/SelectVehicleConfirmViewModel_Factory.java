/*
 * Builds SelectVehicleConfirmViewModel for Dagger from three providers: the saved state handle,
 * the vehicle repository and the session service. The constructor and create only store them. Get
 * resolves each one and passes the results to the static newInstance, which calls the view model
 * constructor.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class SelectVehicleConfirmViewModel_Factory implements Factory<SelectVehicleConfirmViewModel> {
   private final Provider<SavedStateHandle> savedStateHandleProvider;

   private final Provider<VehicleRepository> vehicleRepositoryProvider;

   private final Provider<SessionService> sessionServiceProvider;

   public SelectVehicleConfirmViewModel_Factory(
       Provider<SavedStateHandle> savedStateHandleProvider,
       Provider<VehicleRepository> vehicleRepositoryProvider,
       Provider<SessionService> sessionServiceProvider) {
     this.savedStateHandleProvider = savedStateHandleProvider;
     this.vehicleRepositoryProvider = vehicleRepositoryProvider;
     this.sessionServiceProvider = sessionServiceProvider;
   }

   @Override
   public SelectVehicleConfirmViewModel get() {
     // Providers are read in constructor-parameter order on every call, so each get yields a new
     // view model. If a provider throws, the later ones are not called.
     return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get());
   }

   public static SelectVehicleConfirmViewModel_Factory create(
       Provider<SavedStateHandle> savedStateHandleProvider,
       Provider<VehicleRepository> vehicleRepositoryProvider,
       Provider<SessionService> sessionServiceProvider) {
     return new SelectVehicleConfirmViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, sessionServiceProvider);
   }

   /**
    * Direct construction path for callers that already hold the three dependencies.
    */
   public static SelectVehicleConfirmViewModel newInstance(SavedStateHandle savedStateHandle,
       VehicleRepository vehicleRepository, SessionService sessionService) {
     return new SelectVehicleConfirmViewModel(savedStateHandle, vehicleRepository, sessionService);
   }
}
