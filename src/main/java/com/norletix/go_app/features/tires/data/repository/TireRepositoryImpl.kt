/*
 * Implements TireRepository by forwarding each call to TireApi, building request objects from
 * plain arguments and mapping template DTOs to domain models. Only getAxleConfig wraps its call in
 * toFLResult, so its failures come back as a value, while every other method lets API exceptions
 * propagate to the caller. Deleting a tire is sent as an update that clears its installation date,
 * not as a separate delete request.
 */
package com.norletix.go_app.features.tires.data.repository

import com.norletix.go_app.api.FLResult
import com.norletix.go_app.api.request.CreateAxleConfigRequest
import com.norletix.go_app.api.request.CreateMissingTiresRequest
import com.norletix.go_app.api.request.CreateTireRequest
import com.norletix.go_app.api.toFLResult
import com.norletix.go_app.core.arch.paging.PaginatedList
import com.norletix.go_app.core.arch.paging.map
import com.norletix.go_app.features.tires.data.model.toDomain
import com.norletix.go_app.features.tires.data.remote.TireApi
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import javax.inject.Inject

class TireRepositoryImpl @Inject constructor(
    private val api: TireApi
): TireRepository {
    override suspend fun getTiresManagementOptions(): TireManagementOptions =
        api.getTireManagementOptions()

    override suspend fun getAxleConfigTemplates(
        startCursor: String?,
        pageSize: String
    ): PaginatedList<AxleConfigTemplate> =
        api.getAxleConfigTemplates(startCursor, pageSize).map { it.toDomain() }

    override suspend fun createAxleConfig(
        vehicleId: Int,
        axleConfigTemplateId: Int,
        withInstalledTires: Boolean,
        axlesCount: Int?
    ): AxleConfig =
        api.createAxleConfig(
            CreateAxleConfigRequest(
                vehicleId,
                axleConfigTemplateId,
                withInstalledTires,
                axlesCount
            )
        )

    /**
     * Always sends the flag as true in a PATCH on the given axle config and returns the config
     * from the response.
     */
    override suspend fun createMissingTires(axleConfigId:Int): AxleConfig =
        api.createMissingTires(axleConfigId, CreateMissingTiresRequest(true))

    override suspend fun createTire(
        tirePositionId: Int,
        partId: Int?,
        pressure: Double?,
        treadDepth: Double?,
        installedAt: String?,
        currentMeter: Double?
    ): Tire =
        api.createTire(
            CreateTireRequest(
                partId = partId,
                tirePositionId = tirePositionId,
                installedAt = installedAt,
                pressure = pressure,
                treadDepth = treadDepth,
                currentMeter = currentMeter
            )
        )

    /**
     * A null response body fails with IllegalStateException through error(), so callers get either
     * a Tire or an exception.
     */
    override suspend fun updateTire(
        id: Int,
        tire: Tire
    ): Tire =
        api.updateTire(id, tire) ?: error("Response didn't return tire")

    /**
     * Needs a non-null id and otherwise fails with IllegalStateException before any request is
     * sent; the copy with installedAt set to null is sent, and the returned tire is ignored.
     */
    override suspend fun deleteTire(tire: Tire) {
        api.updateTire(tire.id ?: error("tire id is null"), tire.copy(installedAt = null))
    }

    override suspend fun getAxleConfig(axleId: Int): FLResult<AxleConfig> =
        toFLResult { api.getAxleConfig(axleId) }
}
