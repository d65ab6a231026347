/*
 * Assembles the feature-flag system. Five remote-config sources are bound under private @Named
 * qualifiers, combined into a FlagProvider and wrapped in FeatureFlags. Three single flags are
 * then exposed as @Named Booleans, so consumers can inject one flag without depending on
 * FeatureFlags. All bindings live in the nested SingletonScoped module, and the outer module adds
 * only the qualifier names.
 */
package com.norletix.go_app.di

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.featureflag.repositories.FirebaseRemoteConfigRepository
import com.norletix.go.common.featureflag.repositories.LaunchDarklyRemoteConfigRepository
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModules {
    /**
     * Injection sites must use the public names as qualifiers for the Boolean flags. The private
     * names only pair repositories with the arguments of the two provider-building methods below,
     * so a mismatched name leaves a missing binding that fails the build.
     */
    companion object {
        const val FEATURE_FLAG_USE_CACHE = "ff_use_cache"
        const val FEATURE_FLAG_NEW_AUTH = "new_auth"
        const val FEATURE_FLAG_PART_WARRANTY_OPPORTUNITIES = "ff_parts_warranties"
        private const val FIREBASE = "firebase"
        private const val ACCOUNT_FEATURE = "account_feature"
        private const val LAUNCH_DARKLY = "launch_darkly"
        private const val SHARED_PREFERENCES = "shared_preferences"
        private const val GO_FEATURE = "go_feature"
    }

    @Module
    @InstallIn(SingletonComponent::class)
    class SingletonScoped {

        @Provides
        @Named(SHARED_PREFERENCES)
        @Singleton
        fun providesSharedPreferencesRepository(@ApplicationContext context: Context): RemoteConfigRepository {
            val preferences = context.getSharedPreferences("test_features", MODE_PRIVATE)
            return SharedPreferencesRepository(preferences)
        }

        @Named(ACCOUNT_FEATURE)
        @Singleton
        @Provides
        fun provideAccountFeatureRemoteConfigRepository(
            sessionService: SessionService
        ): RemoteConfigRepository {
            // The account is taken from the session when this singleton is first created and kept
            // after that. The Go features repository below works the same way.
            return AccountFeaturesRepository(sessionService.accountOrEmpty())
        }

        @Named(GO_FEATURE)
        @Singleton
        @Provides
        fun provideGoFeatureRemoteConfigRepository(
            sessionService: SessionService
        ): RemoteConfigRepository {
            return GoFeaturesRepository(sessionService.accountOrEmpty())
        }

        @Named(FIREBASE)
        @Singleton
        @Provides
        fun provideFirebaseRemoteConfigRepository(): RemoteConfigRepository {
            return FirebaseRemoteConfigRepository()
        }

        @Named(LAUNCH_DARKLY)
        @Singleton
        @Provides
        fun provideLaunchDarklyRemoteConfigRepository(): RemoteConfigRepository {
            return LaunchDarklyRemoteConfigRepository()
        }

        @Singleton
        @Provides
        fun providesFlagProviders(
            @Named(FIREBASE) firebaseRepository: RemoteConfigRepository,
            @Named(LAUNCH_DARKLY) launchDarklyRepository: RemoteConfigRepository,
            @Named(SHARED_PREFERENCES) sharedPrefsRepository: RemoteConfigRepository,
            @Named(ACCOUNT_FEATURE) accountFlagRepository: RemoteConfigRepository,
            @Named(GO_FEATURE) goFeaturesRepository: RemoteConfigRepository
        ): FlagProvider {
            return FlagProvider(
                firebaseRepository,
                launchDarklyRepository,
                sharedPrefsRepository,
                accountFlagRepository,
                goFeaturesRepository,
            )
        }

        @Singleton
        @Provides
        fun providesFeatureFlags(
            @Named(FIREBASE) firebaseRepository: RemoteConfigRepository,
            @Named(LAUNCH_DARKLY) launchDarklyRepository: RemoteConfigRepository,
            @Named(SHARED_PREFERENCES) sharedPrefsRepository: RemoteConfigRepository,
            @Named(ACCOUNT_FEATURE) accountFlagRepository: RemoteConfigRepository,
            @Named(GO_FEATURE) goFeaturesRepository: RemoteConfigRepository
        ): FeatureFlags {
            return FeatureFlags(FlagProvider(firebaseRepository, launchDarklyRepository, sharedPrefsRepository, accountFlagRepository, goFeaturesRepository))
        }

        /**
         * Each flag Boolean is read once, when first injected, and cached for the process. For
         * example, if useCaching is off at startup, later remote changes do not reach classes that
         * inject this value.
         */
        @Provides
        @Named(FEATURE_FLAG_USE_CACHE)
        @Singleton
        fun provideUseCacheFeatureFlag(flags: FeatureFlags): Boolean = flags.useCaching.enabled

        @Provides
        @Named(FEATURE_FLAG_NEW_AUTH)
        @Singleton
        fun provideNewAuthFeatureFlag(flags: FeatureFlags): Boolean = flags.statefulAuth.enabled

        @Provides
        @Named(FEATURE_FLAG_PART_WARRANTY_OPPORTUNITIES)
        @Singleton
        fun providePartWarrantyOpportunityFeatureFlag(flags: FeatureFlags): Boolean = flags.partWarrantyOpportunities.enabled
    }
}
