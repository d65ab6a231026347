/*
 * Binds the filter-selection repository interface to its implementation, so any
 * singleton-component injection site asking for FilterSelectionsRepository receives
 * FilterSelectionsRepositoryImpl.
 */
package com.norletix.go_app.core.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.core.data.repository.FilterSelectionsRepositoryImpl
import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import dagger.Binds
import dagger.Module

@Module
@InstallIn(SingletonComponent::class)
abstract class FiltersModules {
    @Module
    @InstallIn(SingletonComponent::class)
    abstract class Repositories {
        /**
         * A Binds method has no body; Dagger fills the parameter from whatever binding exists for
         * FilterSelectionsRepositoryImpl.
         */
        @Binds
        abstract fun provideFilterSelectionsRepository(
            filterSelectionsRepositoryImpl: FilterSelectionsRepositoryImpl,
        ): FilterSelectionsRepository
    }
}
