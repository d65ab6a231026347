/*
 * Loads the part-type custom fields onto the view model, then fetches the part with the given id
 * from the part repository.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository

internal suspend fun PartFormViewModel.loadPartByIdBlock(customFieldRepository: CustomFieldRepository, id: Int?): Part {
    customFields = customFieldRepository.getCustomFields(CustomField.Type.PART)

    return partRepository.getPart(id)
}
