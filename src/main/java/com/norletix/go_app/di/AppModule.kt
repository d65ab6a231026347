/*
 * Registers app-wide singletons in Hilt's SingletonComponent, so each provider runs at most once
 * per application graph and every consumer shares the result. Most are built straight from the
 * application Context. The inspection queue service also needs a SubmittedInspectionFormDao and
 * FeatureFlags, which Hilt must be able to supply. The use case is then built on top of that
 * service.
 */
package com.norletix.go_app.di

import android.content.Context
import androidx.work.WorkManager
import com.norletix.go_app.Environment
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.services.inspections.InspectionFormQueueService
import com.norletix.go_app.services.inspections.InspectionQueueService
import com.norletix.go_app.usecase.InspectionQueueUseCase
import com.norletix.go_app.util.connectivity.GoConnectivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.Result

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun providesSessionService(@ApplicationContext applicationContext: Context): SessionService {
        return SessionService(applicationContext)
    }

    @Provides
    @Singleton
    fun provideEnvironment(@ApplicationContext applicationContext: Context): Environment {
        return Environment.getInstance(applicationContext)
    }

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext applicationContext: Context): WorkManager {
        return WorkManager.getInstance(applicationContext)
    }

    @Provides
    @Singleton
    fun provideNewInspectionService(
        @ApplicationContext applicationContext: Context,
        submittedInspectionFormDao: SubmittedInspectionFormDao,
        featureFlags: FeatureFlags,
    ): InspectionQueueService<Result<SubmittedInspectionForm>> {
        return InspectionFormQueueService(applicationContext, submittedInspectionFormDao, featureFlags)
    }

    @Provides
    @Singleton
    fun providesInspectionQueueUseCase(
        service: InspectionQueueService<Result<SubmittedInspectionForm>>,
    ): InspectionQueueUseCase {
        return InspectionQueueUseCase(service)
    }

    @Provides
    @Singleton
    fun provideGoConnectivity(@ApplicationContext applicationContext: Context): GoConnectivity {
        return GoConnectivity(applicationContext)
    }
}
