/*
 * Fills a part's attribute fields from its tire config, images and documents, then saves it as a
 * new or existing entry according to the view model's flag.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go_app.models.part.Part

internal suspend fun PartFormViewModel.savePartBlock(part: Part): Part {
    part.tireConfigAttrs = part.tireConfig
    part.imagesAttributes = part.images?.map(setDefaultImage(part.defaultImageUrl))
    part.documentsAttributes = part.documents

    val isNewEntry = this.isNewEntry
    return partRepository.save(isNewEntry, part)
}
