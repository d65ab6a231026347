/*
 * Groups the five parts use cases into one value that is passed around as a single dependency.
 */
package com.norletix.go_app.features.partsv2.domain.use_case

data class PartsUseCases(
    val getPart: GetPart,
    val getParts: GetParts,
    val updatePartUpc: UpdatePartUpc,
    val getPartCategories: GetPartCategories,
    val getPartLocations: GetPartLocations
)
