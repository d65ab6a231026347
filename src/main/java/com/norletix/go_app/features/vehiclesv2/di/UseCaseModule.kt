/*
 * Gathers the vehicle feature's use cases into a single VehicleUseCases object, created once for
 * the application, so that screens can inject one holder. The holder mixes vehicle-specific use
 * cases with shared ones from core and contacts, which are passed in under vehicle-oriented names.
 */
package com.norletix.go_app.features.vehiclesv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicle
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicleStatuses
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicleTypes
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicles
import com.norletix.go_app.features.vehiclesv2.domain.use_case.UpdateVehicleVin
import com.norletix.go_app.features.vehiclesv2.domain.use_case.VehicleUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    @Provides
    @Singleton
    fun providesVehicleUseCases(
        getVehicles: GetVehicles,
        getVehicle: GetVehicle,
        updateVehicleVin: UpdateVehicleVin,
        getVehicleTypes: GetVehicleTypes,
        getGroups: GetGroups,
        getVehicleStatuses: GetVehicleStatuses,
        getVehicleLabels: GetLabels,
        getWatchers: GetContacts
    ): VehicleUseCases {
        // Named arguments keep the renamed pairs explicit, so getGroups feeds getVehicleGroups and
        // the contacts use case feeds getWatchers, and the call stays correct if the constructor's
        // parameter order changes.
        return VehicleUseCases(
            getVehicles = getVehicles,
            getVehicle = getVehicle,
            updateVehicleVin = updateVehicleVin,
            getVehicleTypes = getVehicleTypes,
            getVehicleGroups = getGroups,
            getVehicleStatuses = getVehicleStatuses,
            getVehicleLabels = getVehicleLabels,
            getWatchers = getWatchers
        )
    }
}
