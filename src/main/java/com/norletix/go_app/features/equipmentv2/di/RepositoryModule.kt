/*
 * Binds the three equipment repository interfaces to their implementation classes as app-wide
 * singletons, so consumers such as the use case module depend only on the interfaces.
 */
package com.norletix.go_app.features.equipmentv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.equipmentv2.data.repository.EquipmentRepositoryImpl
import com.norletix.go_app.features.equipmentv2.data.repository.EquipmentStatusRepositoryImpl
import com.norletix.go_app.features.equipmentv2.data.repository.EquipmentTypeRepositoryImpl
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentStatusRepository
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentTypeRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * The class is abstract because Binds methods have no body, but Dagger must still be able to build
 * each Impl, either through an Inject constructor or through another binding.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Singleton keeps one instance per application component, so every injection receives the same
     * implementation object.
     */
    @Binds
    @Singleton
    abstract fun provideEquipmentRepository(equipmentRepositoryImpl: EquipmentRepositoryImpl): EquipmentRepository

    @Binds
    @Singleton
    abstract fun provideEquipmentStatusRepository(equipmentStatusRepositoryImpl: EquipmentStatusRepositoryImpl): EquipmentStatusRepository

    @Binds
    @Singleton
    abstract fun provideEquipmentTypeRepository(equipmentTypeRepositoryImpl: EquipmentTypeRepositoryImpl): EquipmentTypeRepository
}
