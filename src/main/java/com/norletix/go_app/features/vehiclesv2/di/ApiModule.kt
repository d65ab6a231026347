/*
 * Creates the three vehicle API services from the Retrofit instance qualified as "authenticated",
 * so every request they make goes through that instance's configuration.
 */
package com.norletix.go_app.features.vehiclesv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleApi
import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleStatusApi
import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleTypeApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * These providers carry no scope, so each injection point gets a fresh proxy from
     * retrofit.create; a singleton repository keeps the one it received.
     */
    @Provides
    fun providesVehiclesV2Api(@Named("authenticated") retrofit: Retrofit): VehicleApi =
        retrofit.create(VehicleApi::class.java)

    @Provides
    fun providesVehicleStatusesV2Api(@Named("authenticated") retrofit: Retrofit): VehicleStatusApi =
        retrofit.create(VehicleStatusApi::class.java)

    @Provides
    fun providesVehicleTypesV2Api(@Named("authenticated") retrofit: Retrofit): VehicleTypeApi =
        retrofit.create(VehicleTypeApi::class.java)
}
