/*
 * Picks a RemoteConfigRepository implementation each time one is injected, since the provider is
 * unscoped. The choice is driven by the "launch_darkly_enabled" boolean in Firebase Remote Config.
 * Activities, services and ViewModels can receive different implementations if that flag changes
 * between injections.
 */
package com.norletix.go_app.di

import com.norletix.go_app.repositories.config.FirebaseRemoteConfigRepository
import com.norletix.go_app.repositories.config.LaunchDarklyRemoteConfigRepository
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ActivityComponent::class, ServiceComponent::class, ViewModelComponent::class)
object RemoteConfigModule {
    @Provides
    fun provideRemoteConfigRepository(): RemoteConfigRepository {
        // FirebaseRemoteConfig.getInstance throws IllegalStateException when Firebase has not been
        // initialized. In that case the flag counts as false and the Firebase repository is
        // chosen.
        val remoteConfig = try {
            FirebaseRemoteConfig.getInstance()
                .getBoolean("launch_darkly_enabled")
        } catch (e: IllegalStateException) {
            // Firebase is unavailable; set to false so that the default firebase is used
            false
        }
        return if (remoteConfig) {
            LaunchDarklyRemoteConfigRepository()
        } else {
            FirebaseRemoteConfigRepository(
                FirebaseRemoteConfig.getInstance(),
            )
        }
    }
}
