package com.norletix.go_app.core.di

import com.norletix.go_app.core.data.repository.FilterSelectionsRepositoryImpl
import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import dagger.Binds
import dagger.Module

@Module
abstract class FiltersModules {
    @Module
    abstract class Repositories {
        @Binds
        abstract fun provideFilterSelectionsRepository(
            filterSelectionsRepositoryImpl: FilterSelectionsRepositoryImpl,
        ): FilterSelectionsRepository
    }
}
