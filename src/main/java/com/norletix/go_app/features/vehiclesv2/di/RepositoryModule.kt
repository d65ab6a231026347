/*
 * Binds each vehicle repository interface to its implementation so that consumers depend only on
 * the interface. Hilt builds the implementations through their @Inject constructors, and their
 * dependencies must resolve in SingletonComponent.
 */
package com.norletix.go_app.features.vehiclesv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.vehiclesv2.data.repository.VehicleRepositoryImpl
import com.norletix.go_app.features.vehiclesv2.data.repository.VehicleStatusRepositoryImpl
import com.norletix.go_app.features.vehiclesv2.data.repository.VehicleTypeRepositoryImpl
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleStatusRepository
import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleTypeRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindVehicleRepository(vehicleRepositoryImpl: VehicleRepositoryImpl): VehicleRepository

    @Binds
    @Singleton
    abstract fun bindVehicleStatusRepository(vehicleStatusRepositoryImpl: VehicleStatusRepositoryImpl): VehicleStatusRepository

    @Binds
    @Singleton
    abstract fun bindVehicleTypeRepository(vehicleTypeRepositoryImpl: VehicleTypeRepositoryImpl): VehicleTypeRepository
}
