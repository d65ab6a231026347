/*
 * Wires the part warranty feature into the app-wide Hilt graph: the shared Retrofit instance
 * builds the API, which is injected into the use case implementation bound to its interface.
 * Neither provider is scoped, so each injection gets a new instance.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityApi
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunitiesImpl
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object FeatureModule {
    @Provides
    fun providesGetPartWarrantyOpportunities(
        partWarrantyApi: PartWarrantyOpportunityApi,
    ): GetPartWarrantyOpportunities = GetPartWarrantyOpportunitiesImpl(
        partWarrantyOpportunityApi = partWarrantyApi,
    )

    @Provides
    fun providesPartWarrantyOpportunityApi(retrofit: Retrofit): PartWarrantyOpportunityApi {
        // Retrofit generates the implementation from the interface's annotations.
        return retrofit.create(PartWarrantyOpportunityApi::class.java)
    }
}
