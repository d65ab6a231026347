/*
 * Loads the part-type custom fields onto the view model, then looks the part up by its UPC string.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository

internal suspend fun PartFormViewModel.loadPartByUpcBlock(customFieldRepository: CustomFieldRepository, upc: String): Part {
    customFields = customFieldRepository.getCustomFields(CustomField.Type.PART)

    // A null lookup result is raised as a plain Exception.
    return partRepository.getPart(upc) ?: throw Exception("Part not found")
}
