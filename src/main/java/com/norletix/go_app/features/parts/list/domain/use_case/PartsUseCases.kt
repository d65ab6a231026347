package com.norletix.go_app.features.parts.list.domain.use_case

/**
 * Bundles the five parts use cases; data-class equality compares all five.
 */
data class PartsUseCases(
    val getPart: GetPart,
    val getParts: GetParts,
    val updatePartUpc: UpdatePartUpc,
    val getPartCategories: GetPartCategories,
    val getPartLocations: GetPartLocations,
)
