/*
 * Holds one part for the domain layer, including its category name and its stock across part
 * locations.
 */
package com.norletix.go_app.features.partsv2.domain.model

data class Part(
    val id: Int,
    val number: String,
    val defaultImageUrl: String? = null,
    val description: String,
    val partCategoryName: String,
    val totalQuantity: Double,
    val partLocations: List<PartLocation>,
    val quantity: String,
    val quantityColor: Int,
    val upc: String
)
