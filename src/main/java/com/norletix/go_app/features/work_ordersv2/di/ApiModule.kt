/*
 * Supplies the work order API to Hilt's singleton component, built by the Retrofit instance
 * qualified as "authenticated".
 */
package com.norletix.go_app.features.work_ordersv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.work_ordersv2.data.remote.WorkOrderApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    /**
     * Not scoped, so each injection point gets a fresh proxy from retrofit.create.
     */
    @Provides
    fun providesWorkOrderV2Api(
        @Named("authenticated") retrofit: Retrofit,
    ): WorkOrderApi {
        return retrofit.create(WorkOrderApi::class.java)
    }
}
