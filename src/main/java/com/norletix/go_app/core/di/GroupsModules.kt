/*
 * Wires the groups feature into the singleton component. A nested abstract module maps
 * GroupsRepository to GroupsRepositoryImpl, and a nested concrete module builds GroupsApi from the
 * shared Retrofit instance. Each nested class carries its own InstallIn, so each is installed even
 * though the outer module declares no bindings.
 */
package com.norletix.go_app.core.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.core.data.remote.GroupsApi
import com.norletix.go_app.core.data.repository.GroupsRepositoryImpl
import com.norletix.go_app.core.domain.repository.GroupsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class GroupsModules {

    @Module
    @InstallIn(SingletonComponent::class)
    abstract class Repositories {

        @Binds
        abstract fun provideGroupRepository(
            groupRepositoryImpl: GroupsRepositoryImpl
        ): GroupsRepository
    }

    @Module
    @InstallIn(SingletonComponent::class)
    class Apis {

        /**
         * This method has no scope annotation, so Dagger runs retrofit.create again for each
         * GroupsApi it injects.
         */
        @Provides
        fun provideGroupV2Api(
            retrofit: Retrofit,
        ): GroupsApi {
            return retrofit.create(GroupsApi::class.java)
        }
    }

}
