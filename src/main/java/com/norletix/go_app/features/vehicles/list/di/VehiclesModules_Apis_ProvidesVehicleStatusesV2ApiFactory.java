/*
 * Supplies a VehicleStatusApi by passing a Retrofit instance to the Apis module's provider method.
 * The constructor only stores the module and the Retrofit provider. Retrofit is fetched later, in
 * get(), so this factory can be built before Retrofit exists.
 */
package com.norletix.go_app.features.vehicles.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleStatusApi;

import retrofit2.Retrofit;

public final class VehiclesModules_Apis_ProvidesVehicleStatusesV2ApiFactory implements Factory<VehicleStatusApi> {
    private final VehiclesModules.Apis module;
    private final Provider<Retrofit> retrofitProvider;

    public VehiclesModules_Apis_ProvidesVehicleStatusesV2ApiFactory(VehiclesModules.Apis module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Every call fetches Retrofit from the provider and runs the module method again. Any reuse of
     * one API object is left to the provider or the module.
     */
    @Override
    public VehicleStatusApi get() {
        return providesVehicleStatusesV2Api(module, retrofitProvider.get());
    }

    public static VehiclesModules_Apis_ProvidesVehicleStatusesV2ApiFactory create(VehiclesModules.Apis module, Provider<Retrofit> retrofitProvider) {
        return new VehiclesModules_Apis_ProvidesVehicleStatusesV2ApiFactory(module, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * a null API never enters the graph.
     */
    public static VehicleStatusApi providesVehicleStatusesV2Api(VehiclesModules.Apis instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providesVehicleStatusesV2Api(retrofit));
    }
}
