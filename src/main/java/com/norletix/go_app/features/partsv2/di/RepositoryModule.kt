/*
 * Maps each parts repository interface to its implementation in the application-wide Hilt graph.
 * @Binds only connects the types, and Dagger builds each implementation through its injectable
 * constructor. @Singleton makes the whole application share one instance of each.
 */
package com.norletix.go_app.features.partsv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.partsv2.data.repository.PartCategoriesRepositoryImpl
import com.norletix.go_app.features.partsv2.data.repository.PartLocationsRepositoryImpl
import com.norletix.go_app.features.partsv2.data.repository.PartsRepositoryImpl
import com.norletix.go_app.features.partsv2.domain.repository.PartCategoriesRepository
import com.norletix.go_app.features.partsv2.domain.repository.PartLocationsRepository
import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Anything that asks for PartsRepository receives PartsRepositoryImpl, so changing the
     * implementation means editing only this parameter type.
     */
    @Binds
    @Singleton
    abstract fun bindPartsRepository(
        partsRepositoryImpl: PartsRepositoryImpl
    ): PartsRepository

    @Binds
    @Singleton
    abstract fun bindPartCategoriesRepository(
        partCategoriesRepositoryImpl: PartCategoriesRepositoryImpl
    ): PartCategoriesRepository

    @Binds
    @Singleton
    abstract fun bindPartLocationsRepository(
        partLocationsRepositoryImpl: PartLocationsRepositoryImpl
    ): PartLocationsRepository
}
