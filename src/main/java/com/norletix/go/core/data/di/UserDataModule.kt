package com.norletix.go.core.data.di

import com.norletix.go.core.data.remote.UserApi
import com.norletix.go.core.data.repository.UserRepositoryImpl
import com.norletix.go.core.domain.repository.UserRepository
import retrofit2.Retrofit

/**
 * User Data Module
 *
 * This is the data module for the user domain. It contains the provider functions for the API and repository.
 */
object UserDataModule {

    /**
     * Retrofit generates the implementation from UserApi's annotations.
     */
    fun providesUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    /**
     * Each call builds a new repository; nothing is cached.
     */
    fun providesUserRepository(
        userApi: UserApi
    ): UserRepository {
        return UserRepositoryImpl(userApi)
    }
}
