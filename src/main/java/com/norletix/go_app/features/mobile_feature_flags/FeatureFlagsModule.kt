/*
 * Hilt module in ViewModelComponent that builds a RemoteFilterUseCase from the application Context
 * and the injected FeatureFlags.
 */
package com.norletix.go_app.features.mobile_feature_flags

import android.content.Context

import com.norletix.go.common.featureflag.FeatureFlags
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ViewModelComponent::class)
object FeatureFlagsModule {

    /**
     * Unscoped, so every injection request inside a ViewModel component gets a new
     * RemoteFilterUseCase.
     */
    @Provides
    fun provideRemoteFilterUseCase(
        @ApplicationContext context: Context,
        featureFlags: FeatureFlags
    ): RemoteFilterUseCase {
        return RemoteFilterUseCase(context, featureFlags)
    }
}
