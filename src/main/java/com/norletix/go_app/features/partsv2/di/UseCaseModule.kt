/*
 * Gathers the five part use cases into a single PartsUseCases holder, so a consumer injects one
 * object instead of each case separately. Dagger resolves every constructor argument from the
 * graph. @Singleton keeps one holder per application component.
 */
package com.norletix.go_app.features.partsv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.partsv2.domain.use_case.GetPart
import com.norletix.go_app.features.partsv2.domain.use_case.GetPartCategories
import com.norletix.go_app.features.partsv2.domain.use_case.GetPartLocations
import com.norletix.go_app.features.partsv2.domain.use_case.GetParts
import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases
import com.norletix.go_app.features.partsv2.domain.use_case.UpdatePartUpc
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    @Provides
    @Singleton
    fun providesPartsCases(
        getPart: GetPart,
        getParts: GetParts,
        updatePartUpc: UpdatePartUpc,
        getPartCategories: GetPartCategories,
        getPartLocations: GetPartLocations
    ): PartsUseCases {
        // Named arguments match each use case to its parameter by name rather than by position, so
        // this call keeps working if PartsUseCases' constructor parameters are reordered.
        return PartsUseCases(
            getPart = getPart,
            getParts = getParts,
            updatePartUpc = updatePartUpc,
            getPartCategories = getPartCategories,
            getPartLocations = getPartLocations
        )
    }
}
