/*
 * Turns the shared Retrofit instance qualified as "authenticated" into the three equipment API
 * interfaces, so every equipment, status and type request uses that client's configuration.
 */
package com.norletix.go_app.features.equipmentv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentApi
import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentStatusApi
import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentTypeApi

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    /**
     * These bindings have no scope, so each injection point gets a new proxy from create instead
     * of a shared one.
     */
    @Provides
    fun provideEquipmentV2Api(@Named("authenticated") retrofit: Retrofit): EquipmentApi = retrofit.create(EquipmentApi::class.java)

    @Provides
    fun provideEquipmentStatusV2Api(@Named("authenticated") retrofit: Retrofit): EquipmentStatusApi = retrofit.create(EquipmentStatusApi::class.java)

    @Provides
    fun provideEquipmentTypeV2Api(@Named("authenticated") retrofit: Retrofit): EquipmentTypeApi = retrofit.create(EquipmentTypeApi::class.java)
}
