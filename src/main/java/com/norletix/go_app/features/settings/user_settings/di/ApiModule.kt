package com.norletix.go_app.features.settings.user_settings.di

import com.norletix.go_app.features.settings.user_settings.data.remote.SettingsApi

import retrofit2.Retrofit

class ApiModule {

    /**
     * Retrofit generates the implementation. The base URL and converters come from the injected
     * instance.
     */
    fun provideSettingsApi(retrofit: Retrofit): SettingsApi =
        retrofit.create(SettingsApi::class.java)
}
