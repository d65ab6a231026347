/*
 * Registers the equipment-list dependencies in the app-wide Hilt singleton component. ApiModule
 * turns a Retrofit instance, which must be bound elsewhere in the graph, into implementations of
 * the three API interfaces. RepositoryModule exposes each repository implementation under its
 * domain interface, so consumers inject only the interfaces.
 */
package com.norletix.go_app.features.equipment.list.di

import com.norletix.go_app.features.equipment.list.data.remote.EquipmentApi
import com.norletix.go_app.features.equipment.list.data.remote.EquipmentStatusApi
import com.norletix.go_app.features.equipment.list.data.remote.EquipmentTypeApi
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentRepositoryImpl
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentStatusRepositoryImpl
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentTypeRepositoryImpl
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentStatusRepository
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentTypeRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Declares no bindings of its own. Each nested class carries its own Module and InstallIn
 * annotations, so Hilt installs them as separate modules.
 */
@Module
@InstallIn(SingletonComponent::class)
class EquipmentModules {

    @Module
    @InstallIn(SingletonComponent::class)
    class ApiModule {
        /**
         * These provider methods are not scoped, so Dagger calls retrofit.create again for each
         * injection request rather than reusing one proxy.
         */
        @Provides
        fun provideEquipmentV2Api(retrofit: Retrofit): EquipmentApi {
            return retrofit.create(EquipmentApi::class.java)
        }

        @Provides
        fun provideEquipmentTypeV2Api(retrofit: Retrofit): EquipmentTypeApi {
            return retrofit.create(EquipmentTypeApi::class.java)
        }

        @Provides
        fun provideEquipmentStatusV2Api(retrofit: Retrofit): EquipmentStatusApi {
            return retrofit.create(EquipmentStatusApi::class.java)
        }
    }

    /**
     * Abstract because Binds methods have no body. Each implementation class must itself be
     * obtainable from the graph, for example through an Inject constructor.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    abstract class RepositoryModule {
        @Binds
        abstract fun provideEquipmentRepository(equipmentRepositoryImpl: EquipmentRepositoryImpl): EquipmentRepository

        @Binds
        abstract fun provideEquipmentTypeRepository(equipmentTypeRepositoryImpl: EquipmentTypeRepositoryImpl): EquipmentTypeRepository

        @Binds
        abstract fun provideEquipmentStatusRepository(equipmentStatusRepositoryImpl: EquipmentStatusRepositoryImpl): EquipmentStatusRepository
    }
}
