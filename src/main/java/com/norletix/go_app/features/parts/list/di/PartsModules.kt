/*
 * Wires the parts feature into Hilt's singleton component. One nested module binds the three
 * repository interfaces to their Impl classes, and the other builds the three Retrofit API
 * interfaces from one injected Retrofit instance. This is how PartLocationsRepositoryImpl gets its
 * PartLocationsApi, so a Retrofit binding must exist in the same graph for any of these providers
 * to resolve.
 */
package com.norletix.go_app.features.parts.list.di

import com.norletix.go_app.features.parts.list.data.remote.PartApi
import com.norletix.go_app.features.parts.list.data.remote.PartCategoriesApi
import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi
import com.norletix.go_app.features.parts.list.data.repository.PartCategoriesRepositoryImpl
import com.norletix.go_app.features.parts.list.data.repository.PartLocationsRepositoryImpl
import com.norletix.go_app.features.parts.list.data.repository.PartsRepositoryImpl
import com.norletix.go_app.features.parts.list.domain.repository.PartCategoriesRepository
import com.norletix.go_app.features.parts.list.domain.repository.PartLocationsRepository
import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Module providing the parts APIs and binding the parts repository
 * abstractions to their implementations.
 *
 * @see [PartLocationsRepository]
 * @see [PartLocationsRepositoryImpl]
 */
@Module
@InstallIn(SingletonComponent::class)
class PartsModules {
    @Module
    @InstallIn(SingletonComponent::class)
    abstract class Repositories {
        @Binds
        abstract fun bindPartCategoriesRepository(partCategoriesRepositoryImpl: PartCategoriesRepositoryImpl): PartCategoriesRepository

        @Binds
        abstract fun bindPartLocationsRepository(partLocationsRepositoryImpl: PartLocationsRepositoryImpl): PartLocationsRepository

        @Binds
        abstract fun bindPartsRepository(partsRepositoryImpl: PartsRepositoryImpl): PartsRepository
    }

    /**
     * These providers carry no scope annotation, so each request for an API interface calls
     * retrofit.create again and returns a new proxy.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    class Apis {
        @Provides
        fun providesPartCategoryV2Api(retrofit: Retrofit): PartCategoriesApi {
            return retrofit.create(PartCategoriesApi::class.java)
        }
        @Provides
        fun providesPartManufacturersV2Api(retrofit: Retrofit): PartLocationsApi {
            return retrofit.create(PartLocationsApi::class.java)
        }
        @Provides
        fun providesPartsV2Api(retrofit: Retrofit): PartApi {
            return retrofit.create(PartApi::class.java)
        }
    }
}
