/*
 * Supplies a VehicleTypeApi by handing a Retrofit instance to the Apis module's provider method.
 * The constructor only keeps the module and a Retrofit provider. Retrofit is resolved only when
 * get() runs, so nothing is created until a VehicleTypeApi is actually needed.
 */
package com.norletix.go_app.features.vehicles.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleTypeApi;

import retrofit2.Retrofit;

public final class VehiclesModules_Apis_ProvidesVehicleTypesV2ApiFactory implements Factory<VehicleTypeApi> {
    private final VehiclesModules.Apis module;
    private final Provider<Retrofit> retrofitProvider;

    public VehiclesModules_Apis_ProvidesVehicleTypesV2ApiFactory(VehiclesModules.Apis module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call resolves Retrofit afresh and calls the module method again. This factory keeps no
     * instance between calls.
     */
    @Override
    public VehicleTypeApi get() {
        return providesVehicleTypesV2Api(module, retrofitProvider.get());
    }

    public static VehiclesModules_Apis_ProvidesVehicleTypesV2ApiFactory create(VehiclesModules.Apis module, Provider<Retrofit> retrofitProvider) {
        return new VehiclesModules_Apis_ProvidesVehicleTypesV2ApiFactory(module, retrofitProvider);
    }

    /**
     * Static entry that callers holding a Retrofit object can use directly; a null result from the
     * module method fails here with a NullPointerException.
     */
    public static VehicleTypeApi providesVehicleTypesV2Api(VehiclesModules.Apis instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providesVehicleTypesV2Api(retrofit));
    }
}
