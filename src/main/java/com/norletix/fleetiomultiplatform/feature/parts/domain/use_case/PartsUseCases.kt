/*
 * Groups the parts, category and manufacturer use cases into one value holder.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.use_case

data class PartsUseCases(
    val getParts: GetParts,
    val getPartCategories: GetPartCategories,
    val getPartManufacturers: GetPartManufacturers
)
