/*
 * Hilt wiring for app feedback, with two nested modules installed in the singleton component. Apis
 * builds the feedback API from the app-wide Retrofit instance. Repos binds the domain repository
 * interface to its implementation. Neither provision carries a scope annotation, so Dagger creates
 * a new instance on each injection.
 */
package com.norletix.go.appfeedback.data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go.appfeedback.data.api.AppFeedbackChannelApi
import com.norletix.go.appfeedback.data.repository.GoAppFeedbackRepositoryImpl
import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class FeedbackModule {

    @Module
    @InstallIn(SingletonComponent::class)
    class Apis {
        @Provides
        fun provideAppFeedbackApi(retrofit: Retrofit): AppFeedbackChannelApi {
            return retrofit.create(
                AppFeedbackChannelApi::class.java,
            )
        }
    }

    @Module
    @InstallIn(SingletonComponent::class)
    abstract class Repos {
        @Binds
        abstract fun provideGoAppFeedbackRepository(goAppFeedbackRepositoryImpl: GoAppFeedbackRepositoryImpl): GoAppFeedbackRepository
    }
}
