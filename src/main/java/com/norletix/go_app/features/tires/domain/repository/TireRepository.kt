/*
 * Declares the tire-management data contract: reading one axle configuration, paging axle
 * configuration templates, creating an axle configuration or its missing tires, loading management
 * options, and creating, updating or deleting single tires. Only getAxleConfig wraps its value in
 * FLResult; every other method returns its model directly, or nothing for deleteTire.
 */
package com.norletix.go_app.features.tires.domain.repository

import com.norletix.go_app.api.FLResult
import com.norletix.go_app.core.arch.paging.PaginatedList
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions

interface TireRepository {

    /************************
     * Axle Configurations *
     ************************/

    suspend fun getAxleConfig(axleId: Int): FLResult<AxleConfig>

    /**
     * Both paging arguments have defaults, so a bare call asks for a page with startCursor null
     * and a pageSize of "10", which is passed as a String rather than an Int.
     */
    suspend fun getAxleConfigTemplates(
        startCursor: String? = null,
        pageSize: String = "10"
    ): PaginatedList<AxleConfigTemplate>

    suspend fun createAxleConfig(
        vehicleId: Int,
        axleConfigTemplateId: Int,
        withInstalledTires: Boolean,
        axlesCount: Int? = null
    ): AxleConfig

    /**
     * Unlike createAxleConfig, this result is nullable.
     */
    suspend fun createMissingTires(axleConfigId: Int): AxleConfig?

    /****************
     * Tire options *
     ****************/

    suspend fun getTiresManagementOptions(): TireManagementOptions

    /*****************
     * Tire handling *
     *****************/

    suspend fun createTire(
        tirePositionId: Int,
        partId: Int? = null,
        pressure: Double? = null,
        treadDepth: Double? = null,
        installedAt: String? = null,
        currentMeter: Double? = null
    ): Tire

    /**
     * The id is passed separately from the Tire that carries the new values.
     */
    suspend fun updateTire(
        id: Int,
        tire: Tire
    ): Tire

    suspend fun deleteTire(tire: Tire)
}
