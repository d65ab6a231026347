/*
 * Holds one warranty's display data, converts it back to a WarrantyDTO, and maps its status to a
 * WarrantyStatusType.
 */
package com.norletix.go_app.features.warranties.view.list

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.models.warranty.WarrantyDTO
import com.norletix.go_app.models.warranty.WarrantyStatus
import com.norletix.go_app.models.warranty.WarrantyStatusType

data class Warranty(
    val endDate: String?,
    val endPrimaryMeter: Double?,
    val endSecondaryMeter: Double?,
    val name: String?,
    val startDate: String?,
    val status: WarrantyStatus,
    val isPrimaryMeterUnlimited: Boolean,
    val isSecondaryMeterUnlimited: Boolean,
    val primaryMeterUnit: String? = null,
    val secondaryMeterUnit: String? = null,
) : Mappable<WarrantyDTO> {
    /**
     * The meter units are not passed to the DTO, so a round trip through mapTo drops
     * primaryMeterUnit and secondaryMeterUnit.
     */
    override fun mapTo() = WarrantyDTO(
        endDate = endDate,
        endPrimaryMeter = endPrimaryMeter,
        primaryMeterUnlimited = isPrimaryMeterUnlimited,
        endSecondaryMeter = endSecondaryMeter,
        secondaryMeterUnlimited = isSecondaryMeterUnlimited,
        name = name,
        startDate = startDate,
        status = status,
    )

    /**
     * Compares status.name with each constant's toString(); any other name gives null, so callers
     * must handle a missing type.
     */
    val statusType: WarrantyStatusType?
        get() = when (status.name) {
            WarrantyStatusType.STATUS_ACTIVE.toString() -> WarrantyStatusType.STATUS_ACTIVE
            WarrantyStatusType.EXPIRING_SOON.toString() -> WarrantyStatusType.EXPIRING_SOON
            WarrantyStatusType.STATUS_EXPIRED.toString() -> WarrantyStatusType.STATUS_EXPIRED
            else -> null
        }
}
