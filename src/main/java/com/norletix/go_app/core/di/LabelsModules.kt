/*
 * Wires the labels feature into the singleton component. A nested abstract module maps
 * LabelsRepository to LabelsRepositoryImpl, and a nested concrete module builds LabelsApi from the
 * shared Retrofit instance. Each nested class carries its own InstallIn, so each is installed even
 * though the outer module declares no bindings.
 */
package com.norletix.go_app.core.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.core.data.remote.LabelsApi
import com.norletix.go_app.core.data.repository.LabelsRepositoryImpl
import com.norletix.go_app.core.domain.repository.LabelsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LabelsModules {

    @Module
    @InstallIn(SingletonComponent::class)
    abstract class Repositories {

        @Binds
        abstract fun provideLabelRepository(
            labelsRepositoryImpl: LabelsRepositoryImpl
        ): LabelsRepository
    }

    @Module
    @InstallIn(SingletonComponent::class)
    class Apis {

        /**
         * This method has no scope annotation, so Dagger runs retrofit.create again for each
         * LabelsApi it injects.
         */
        @Provides
        fun provideLabelsV2Api(
            retrofit: Retrofit,
        ): LabelsApi {
            return retrofit.create(LabelsApi::class.java)
        }
    }

}
