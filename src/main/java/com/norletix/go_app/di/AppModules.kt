/*
 * Supplies app-wide singletons to Hilt's SingletonComponent through three nested module objects:
 * general services, environment and connectivity, and two deprecated module holders. The outer
 * class has no annotations, and each nested object is found by its own @Module and @InstallIn.
 * Several providers depend on one another. SessionService feeds the Account and CustomUrls
 * bindings, and inspection queueing draws on the DAO and feature flags bound in sibling modules.
 */
package com.norletix.go_app.di

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.core.app.LocaleManagerCompat
import androidx.work.WorkManager
import app.auth.NorletixNetworkManager
import app.auth.AuthSessionStore
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.login.util.CustomUrls
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.services.inspections.InspectionFormQueueService
import com.norletix.go_app.services.inspections.InspectionQueueService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton

class AppModules {

    @Module
    @InstallIn(SingletonComponent::class)
    object Global {

        @Provides
        @Singleton
        fun provideWorkManager(@ApplicationContext applicationContext: Context): WorkManager = WorkManager.getInstance(applicationContext)

        @Provides
        @Singleton
        fun providesSessionService(@ApplicationContext applicationContext: Context): SessionService = SessionService(applicationContext)

        /**
         * The Account is read from the session once, when it is first requested, and then cached
         * for the whole process, so holders of this binding never see later changes to
         * sessionService.account.
         */
        @Provides
        @Singleton
        fun providesAccount(sessionService: SessionService): Account = sessionService.account

        /**
         * Bound under the full generic type, so callers must request
         * InspectionQueueService<Result<SubmittedInspectionForm>> exactly, and the concrete
         * InspectionFormQueueService stays hidden.
         */
        @Provides
        @Singleton
        fun provideNewInspectionService(
            @ApplicationContext applicationContext: Context,
            submittedInspectionFormDao: SubmittedInspectionFormDao,
            featureFlags: FeatureFlags
        ): InspectionQueueService<Result<SubmittedInspectionForm>> {
            return InspectionFormQueueService(applicationContext, submittedInspectionFormDao, featureFlags)
        }

        /**
         * Bound as an unqualified String, so any unqualified String injection point receives it.
         * The language of the first system locale is read once per process, with an empty string
         * as the fallback when no first locale is returned.
         */
        @Provides
        @Singleton
        fun provideCurrentDeviceLanguage(@ApplicationContext applicationContext: Context): String = LocaleManagerCompat.getSystemLocales(applicationContext)[0]?.language ?: ""

        @Provides
        @Singleton
        fun provideCustomUrls(@ApplicationContext context: Context, sessionService: SessionService): CustomUrls {
            return CustomUrls(context, sessionService)
        }
    }

    @Module
    @InstallIn(SingletonComponent::class)
    object EnvironmentAndConnectivity {

        /**
         * Two Environment types coexist: this one from the common module and the app's own, which
         * the next provider names by its full package to avoid the clash.
         */
        @Provides
        @Singleton
        fun provideEnvironment(@ApplicationContext applicationContext: Context): Environment {
            return Environment.getInstance(applicationContext)
        }

        /** The app's own environment settings (build URLs), which the home screens read. */
        @Provides
        @Singleton
        fun provideAppEnvironment(@ApplicationContext applicationContext: Context): com.norletix.go_app.Environment {
            return com.norletix.go_app.Environment.getInstance(applicationContext)
        }

        /**
         * Exposes NorletixNetworkManager only as AuthSessionStore, since the concrete type is not
         * bound here.
         */
        @Provides
        @Singleton
        fun provideNetworkManager(): AuthSessionStore {
            return NorletixNetworkManager()
        }

        @Provides
        @Singleton
        fun provideGoConnectivity(@ApplicationContext applicationContext: Context): GoConnectivity {
            return GoConnectivity(applicationContext)
        }
    }

    @Module
    @InstallIn(SingletonComponent::class)
    object PricingAndPackagingModules {
        @Deprecated("")
        @Provides
        @Singleton
        fun provideWorkOrdersModule() = WorkOrdersModule()

        @Deprecated("")
        @Provides
        @Singleton
        fun providePartsModule() = PartsModule()
    }
}
