/*
 * Wires the vehicle list feature into Hilt's application-wide graph. Apis turns the injected
 * Retrofit into the vehicle, status and type API interfaces, and Repositories maps each domain
 * repository interface to its data-layer implementation, so consumers depend only on interfaces.
 */
package com.norletix.go_app.features.vehicles.list.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleApi
import com.norletix.go_app.features.vehicles.list.data.remote.VehicleStatusApi
import com.norletix.go_app.features.vehicles.list.data.remote.VehicleTypeApi
import com.norletix.go_app.features.vehicles.list.data.repository.VehicleRepositoryImpl
import com.norletix.go_app.features.vehicles.list.data.repository.VehicleStatusRepositoryImpl
import com.norletix.go_app.features.vehicles.list.data.repository.VehicleTypeRepositoryImpl
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleRepository
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleStatusRepository
import com.norletix.go_app.features.vehicles.list.domain.repository.VehicleTypeRepository
import retrofit2.Retrofit

/**
 * Only groups the two nested modules and carries no annotation itself; Kotlin nested classes are
 * static, so Hilt loads each module on its own.
 */
class VehiclesModules {

    @Module
    @InstallIn(SingletonComponent::class)
    class Apis {
        /**
         * Unscoped, so Dagger calls retrofit.create again for each injection; all three APIs share
         * the bound Retrofit's base URL and converters.
         */
        @Provides
        fun providesVehicleStatusesV2Api(retrofit: Retrofit): VehicleStatusApi =
            retrofit.create(VehicleStatusApi::class.java)

        @Provides
        fun providesVehicleTypesV2Api(retrofit: Retrofit): VehicleTypeApi =
            retrofit.create(VehicleTypeApi::class.java)

        @Provides
        fun providesVehiclesV2Api(retrofit: Retrofit): VehicleApi =
            retrofit.create(VehicleApi::class.java)
    }

    @Module
    @InstallIn(SingletonComponent::class)
    abstract class Repositories {
        @Binds
        abstract fun bindVehicleRepository(vehicleRepositoryImpl: VehicleRepositoryImpl): VehicleRepository

        @Binds
        abstract fun bindVehicleStatusRepository(vehicleStatusRepositoryImpl: VehicleStatusRepositoryImpl): VehicleStatusRepository

        @Binds
        abstract fun bindVehicleTypeRepository(vehicleTypeRepositoryImpl: VehicleTypeRepositoryImpl): VehicleTypeRepository
    }
}
