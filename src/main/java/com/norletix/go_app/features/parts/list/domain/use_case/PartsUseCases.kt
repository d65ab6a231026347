/*
 * Groups the five parts use cases into one injectable value for consumers that need several.
 */
package com.norletix.go_app.features.parts.list.domain.use_case

import javax.inject.Inject

data class PartsUseCases @Inject constructor(
    val getPart: GetPart,
    val getParts: GetParts,
    val updatePartUpc: UpdatePartUpc,
    val getPartCategories: GetPartCategories,
    val getPartLocations: GetPartLocations,
)
