/*
 * Prepares a part for the new-part form by attaching every stored part location and loading the
 * part-type custom fields onto the view model.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository

internal suspend fun PartFormViewModel.loadNewPartBlock(part: Part?, customFieldRepository: CustomFieldRepository): Part {
    val locations = partLocationRepository.getPartLocations().map {
            PartLocation(
                partLocationId = it.id,
                partLocationName = it.name,
                name = it.name,
            )
    }
    // A null part throws a NullPointerException here, before any custom fields load.
    part!!.partLocations = locations

    customFields = customFieldRepository.getCustomFields(CustomField.Type.PART)

    return part
}
