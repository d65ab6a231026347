/*
 * Dagger module that builds the three API interfaces from the Retrofit instance qualified as
 * "authenticated", so all share that instance's configuration. The providers are unscoped, so each
 * injection calls retrofit.create again.
 */
package com.norletix.go_app.core.di

import com.norletix.go_app.core.data.remote.GroupsApi
import com.norletix.go_app.core.data.remote.LabelsApi
import com.norletix.go_app.core.data.remote.ServiceTasksApi

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    fun provideGroupV2Api(@Named("authenticated") retrofit: Retrofit): GroupsApi {
        return retrofit.create(GroupsApi::class.java)
    }

    @Provides
    fun provideServiceTaskV2Api(@Named("authenticated") retrofit: Retrofit): ServiceTasksApi {
        return retrofit.create(ServiceTasksApi::class.java)
    }

    @Provides
    fun provideLabelsV2Api(@Named("authenticated") retrofit: Retrofit): LabelsApi {
        return retrofit.create(LabelsApi::class.java)
    }
}
