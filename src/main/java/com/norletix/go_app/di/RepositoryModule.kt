/*
 * Maps four repository interfaces to their implementations with @Binds. Consumers depend only on
 * the interface, while Hilt builds the implementation, so each implementation must itself be
 * constructible by Hilt.
 */
package com.norletix.go_app.di

import com.norletix.go_app.core.data.repository.ServiceTasksRepositoryImpl
import com.norletix.go_app.core.domain.repository.ServiceTasksRepository
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepositoryImpl
import com.norletix.go_app.features.tires.data.repository.TireRepositoryImpl
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindVehicleRepository(
        vehicleRepositoryImpl: VehicleRepositoryImpl
    ): VehicleRepository

    @Binds
    @Singleton
    abstract fun bindAccountLimitsRepo(
        repo: AccountLimitsRepositoryImpl
    ): AccountLimitsRepository

    @Binds
    @Singleton
    abstract fun bindTireRepository(
        repository: TireRepositoryImpl
    ): TireRepository

    @Binds
    @Singleton
    abstract fun provideServiceTaskRepository(
        serviceTasksRepositoryImpl: ServiceTasksRepositoryImpl
    ): ServiceTasksRepository
}
