/*
 * Returns tire management options only for tire-category parts; otherwise, or when the use case
 * fails, returns null.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.models.part.Part

internal suspend fun PartFormViewModel.loadTireManagementOptionsBlock(part: Part?): TireManagementOptions? =
    part?.isTireCategory?.takeIf { it }?.run {
        getTireManagementOptionsUseCase().getOrNull()
    }
