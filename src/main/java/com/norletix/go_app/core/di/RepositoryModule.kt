/*
 * Dagger module that binds each domain repository interface to its data-layer implementation.
 * Because every binding is @Singleton, the component installing this module hands out one shared
 * instance per interface. Each implementation must itself be injectable, since @Binds only aliases
 * it.
 */
package com.norletix.go_app.core.di

import com.norletix.go_app.core.data.repository.GroupsRepositoryImpl
import com.norletix.go_app.core.data.repository.LabelsRepositoryImpl
import com.norletix.go_app.core.data.repository.ServiceTasksRepositoryImpl
import com.norletix.go_app.core.domain.repository.GroupsRepository
import com.norletix.go_app.core.domain.repository.LabelsRepository
import com.norletix.go_app.core.domain.repository.ServiceTasksRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun provideGroupRepository(groupRepositoryImpl: GroupsRepositoryImpl): GroupsRepository

    @Binds
    @Singleton
    abstract fun provideLabelRepository(labelsRepositoryImpl: LabelsRepositoryImpl): LabelsRepository

    @Binds
    @Singleton
    abstract fun provideServiceTaskRepository(serviceTasksRepositoryImpl: ServiceTasksRepositoryImpl): ServiceTasksRepository
}
