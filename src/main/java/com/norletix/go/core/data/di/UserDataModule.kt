package com.norletix.go.core.data.di

import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.Module
import com.norletix.go.core.data.remote.UserApi
import com.norletix.go.core.data.repository.UserRepositoryImpl
import com.norletix.go.core.domain.repository.UserRepository
import retrofit2.Retrofit

/**
 * User Data Module
 *
 * This is the data module for the user domain. It contains the provider functions for the API and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object UserDataModule {

    /**
     * Retrofit generates the implementation from UserApi's annotations.
     */
    @Provides
    fun providesUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    /**
     * Each call builds a new repository; nothing is cached.
     */
    @Provides
    fun providesUserRepository(
        userApi: UserApi
    ): UserRepository {
        return UserRepositoryImpl(userApi)
    }
}
