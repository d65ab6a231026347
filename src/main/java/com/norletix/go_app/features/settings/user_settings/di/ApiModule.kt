/*
 * Hilt module that builds the settings API from the app's Retrofit instance; being unscoped, each
 * injection calls retrofit.create anew.
 */
package com.norletix.go_app.features.settings.user_settings.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.settings.user_settings.data.remote.SettingsApi

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun provideSettingsApi(retrofit: Retrofit): SettingsApi =
        retrofit.create(SettingsApi::class.java)
}
