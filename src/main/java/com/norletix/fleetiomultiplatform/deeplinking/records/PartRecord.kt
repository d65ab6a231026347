/*
 * Holds one part as a serializable record with a required Long id. Every other field is optional,
 * and any field absent from the input decodes to null.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable
import app.meter.HasId

@Serializable
data class PartRecord(
    override val id: Long,
    val description: String? = null,
    val manufacturerPartNumber: String? = null,
    val measurementUnitId: Int? = null,
    private val number: String? = null,
    val partCategoryId: Int? = null,
    val partManufacturerId: Int? = null,
    val upc: String? = null,
    val totalQuantity: Double? = null,
    val inventoryItem: Boolean? = null,
    val partCategoryName: String? = null,
    val partManufacturerName: String? = null,
    val defaultImageUrl: String? = null,
) : HasId {

    /**
     * Gives read-only access to the private number, which still takes part in the data class's
     * equals, hashCode and toString.
     */
    fun getNumber(): String? {
        return number
    }
}
