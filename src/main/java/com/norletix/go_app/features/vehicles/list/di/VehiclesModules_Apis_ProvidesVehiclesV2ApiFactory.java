/*
 * Supplies a VehicleApi through the Apis module, given Retrofit. The constructor stores the module
 * and the Retrofit provider without resolving anything. The module method only runs on get(), and
 * its result goes through a null check before it is handed back.
 */
package com.norletix.go_app.features.vehicles.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleApi;

import retrofit2.Retrofit;

public final class VehiclesModules_Apis_ProvidesVehiclesV2ApiFactory implements Factory<VehicleApi> {
    private final VehiclesModules.Apis module;
    private final Provider<Retrofit> retrofitProvider;

    public VehiclesModules_Apis_ProvidesVehiclesV2ApiFactory(VehiclesModules.Apis module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Nothing is cached here, so each call yields whatever the module method returns for a freshly
     * resolved Retrofit.
     */
    @Override
    public VehicleApi get() {
        return providesVehiclesV2Api(module, retrofitProvider.get());
    }

    public static VehiclesModules_Apis_ProvidesVehiclesV2ApiFactory create(VehiclesModules.Apis module, Provider<Retrofit> retrofitProvider) {
        return new VehiclesModules_Apis_ProvidesVehiclesV2ApiFactory(module, retrofitProvider);
    }

    /**
     * A null return from the module method is turned into a NullPointerException instead of being
     * returned.
     */
    public static VehicleApi providesVehiclesV2Api(VehiclesModules.Apis instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providesVehiclesV2Api(retrofit));
    }
}
