/*
 * Hilt bindings for the warranties feature, installed in the singleton component. The warranty API
 * feeds both GetVehicleWarrantiesApi and GetApiCoverageSummary. The resulting GetVehicleWarranties
 * then feeds GetVehicleWarrantyOpportunitiesImpl. The coverage summary and the opportunities use
 * case both take the same () -> Boolean binding as their feature switch.
 */
package com.norletix.go_app.features.warranties.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go_app.features.warranties.data.GetApiCoverageSummary
import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi
import com.norletix.go_app.features.warranties.data.usecase.GetVehicleWarrantiesApi
import com.norletix.go_app.features.warranties.data.usecase.GetVehicleWarrantyOpportunitiesImpl
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties

@Module
@InstallIn(SingletonComponent::class)
internal object FeatureModule {
    @Provides
    fun providesGetCoverageSummary(
        api: RetrofitWarrantyApi,
        isFeatureEnabled: () -> Boolean,
    ): GetCoverageSummary {
        return GetApiCoverageSummary(api, isFeatureEnabled)
    }

    @Provides
    fun providesGetVehicleWarranties(api: RetrofitWarrantyApi): GetVehicleWarranties {
        return GetVehicleWarrantiesApi(api)
    }

    @Provides
    fun providesGetVehicleWarrantyOpportunities(
        getVehicleWarranties: GetVehicleWarranties,
        isFeatureEnabled: () -> Boolean,
    ): GetVehicleWarrantyOpportunities {
        return GetVehicleWarrantyOpportunitiesImpl(getVehicleWarranties, isFeatureEnabled)
    }

    @Provides
    fun providesVmrsWarrantiesFeatureFlag(featureFlags: FeatureFlags): () -> Boolean {
        // The lambda reads warrantiesVMRS.enabled each time it is called rather than once at
        // injection, so consumers see the flag's current value.
        return { featureFlags.warrantiesVMRS.enabled }
    }
}
