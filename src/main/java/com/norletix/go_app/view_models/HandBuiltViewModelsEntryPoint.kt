/*
 * Exposes the app's repository and API bindings to view models that Hilt does not inject, through
 * an entry point installed in the SingletonComponent. appRepositories looks the entry point up
 * from the application context, so it needs the application's Hilt component to be in place.
 */
package com.norletix.go_app.view_models

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.api.UserApi
import com.norletix.go_app.repositories.comment.CommentRepository
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Some screens build their view models by hand (BaseViewModelFactory { XViewModel(...) }) rather
 * than through Hilt; those view models reach the app's repository bindings through this entry
 * point.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HandBuiltViewModelsEntryPoint {
    val commentRepository: CommentRepository
    val contactRepository: ContactRepository
    val customFieldRepository: CustomFieldRepository
    val customFieldApi: CustomFieldApi
    val partRepository: PartRepository
    val vehicleRepository: VehicleRepository
    val userApi: UserApi
}

/**
 * Each call repeats the lookup, so a caller that needs several bindings can keep the result.
 */
internal fun appRepositories(): HandBuiltViewModelsEntryPoint =
    EntryPointAccessors.fromApplication(
        AlviVioApplication.applicationContext(),
        HandBuiltViewModelsEntryPoint::class.java,
    )
