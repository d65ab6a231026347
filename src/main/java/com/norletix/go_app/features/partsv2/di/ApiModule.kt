/*
 * Exposes the part, category and location Retrofit service interfaces to Hilt's application-wide
 * graph. Each one is built by calling create on the Retrofit instance qualified as
 * "authenticated". The providers carry no scope, so Dagger calls create again for every injection
 * point.
 */
package com.norletix.go_app.features.partsv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.partsv2.data.remote.PartApi
import com.norletix.go_app.features.partsv2.data.remote.PartCategoriesApi
import com.norletix.go_app.features.partsv2.data.remote.PartLocationsApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    @Provides
    fun providesPartsV2Api(
        @Named("authenticated") retrofit: Retrofit
    ): PartApi {
        // The graph only compiles if a Retrofit is bound somewhere under exactly this @Named
        // qualifier.
        return retrofit.create(PartApi::class.java)
    }

    @Provides
    fun providesPartCategoryV2Api(
        @Named("authenticated") retrofit: Retrofit
    ): PartCategoriesApi {
        return retrofit.create(PartCategoriesApi::class.java)
    }

    @Provides
    fun providesPartManufacturersV2Api(
        @Named("authenticated") retrofit: Retrofit
    ): PartLocationsApi {
        return retrofit.create(PartLocationsApi::class.java)
    }
}
