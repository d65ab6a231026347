/*
 * Converts warranty data between network DTOs, work-order models and domain models. Work-order
 * line items become ServiceTasks, and each line item's opportunity DTOs are mapped with that
 * shared ServiceTask into VehicleWarrantyOpportunity objects. Opportunities go back out either as
 * DTOs or as attribute objects that carry a vehicle ID and a destroy flag. Warranty DTOs become
 * VehicleWarranty, with string fields parsed into dates and enums; unknown enum strings are logged
 * and left null.
 */
package com.norletix.go_app.features.warranties.data

import org.threeten.bp.LocalDate

import com.norletix.go_app.core.functional.allOrNull
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyDto
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityAttr
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityDto
import com.norletix.go_app.features.warranties.domain.model.CoverageType
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.features.warranties.domain.model.ServiceTask
import com.norletix.go_app.features.warranties.domain.model.TermDurationUnit
import com.norletix.go_app.features.warranties.domain.model.VehicleWarranty
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.model.Warranty
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

import timber.log.Timber

fun List<VehicleWarrantyDto>.toDomain(): List<VehicleWarranty> = map { it.toDomain() }

/**
 * Builds the ServiceTask once per line item before mapping its opportunities, so every line item
 * is converted even when it has none, and a null item ID or line-item ID throws there. A null
 * line-item list or opportunity list counts as empty; for example, two line items with 2 and 0
 * opportunities yield a flat list of 2.
 */
val WorkOrder.allVehicleWarrantyOpportunities: List<VehicleWarrantyOpportunity>
    get() = workOrderLineItems.orEmpty().flatMap { workOrderLineItem ->
        val serviceTask = workOrderLineItem.toDomain()
        workOrderLineItem.vehicleWarrantyOpportunities.orEmpty().map { item ->
            item.toDomain(serviceTask)
        }
    }

fun VehicleWarrantyOpportunity.toDto(): VehicleWarrantyOpportunityDto =
    VehicleWarrantyOpportunityDto(
        warrantyId = warranty.id,
        warrantyName = warranty.name,
        id = id,
        serviceTaskLineItemId = serviceTask.lineItemId,
        cause = resolution?.cause,
        complaint = resolution?.complaint,
        correction = resolution?.correction
    )

/**
 * Unlike toDto, this omits the warranty name and adds the vehicle ID plus a destroy flag, which
 * defaults to false.
 */
fun VehicleWarrantyOpportunity.toAttr(vehicleId: Int, destroy: Boolean = false): VehicleWarrantyOpportunityAttr =
    VehicleWarrantyOpportunityAttr(
        warrantyId = warranty.id,
        id = id,
        serviceTaskLineItemId = serviceTask.lineItemId,
        cause = resolution?.cause,
        complaint = resolution?.complaint,
        correction = resolution?.correction,
        vehicleId = vehicleId,
        destroy = destroy
    )

/**
 * Missing name and description become empty strings. Null dates stay null, and the others are
 * parsed with LocalDate.parse.
 */
fun VehicleWarrantyDto.toDomain(): VehicleWarranty = VehicleWarranty(
    id = id,
    coverageType = coverageType?.toCoverageType(),
    description = description ?: "",
    endDate = endDate?.let { LocalDate.parse(it) },
    endPrimaryMeter = endPrimaryMeter,
    name = name ?: "",
    primaryMeterDistance = primaryMeterDistance,
    primaryMeterUnlimited = primaryMeterUnlimited,
    startDate = startDate?.let { LocalDate.parse(it) },
    startPrimaryMeter = startPrimaryMeter,
    termDurationUnit = termDurationUnit?.toTermDurationUnit(),
    termDurationValue = termDurationValue,
)

/**
 * Matching is case-insensitive through uppercase(), so "months" gives MONTHS; any other string is
 * logged as an error and yields null instead of throwing.
 */
fun String.toTermDurationUnit(): TermDurationUnit? =
    when (this.uppercase()) {
        "YEARS" -> TermDurationUnit.YEARS
        "MONTHS" -> TermDurationUnit.MONTHS
        else -> {
            Timber.e("Unknown term duration unit: $this")
            null
        }
    }

fun String.toCoverageType(): CoverageType? =
    when (this.uppercase()) {
        "STANDARD" -> CoverageType.STANDARD
        "EXTENDED" -> CoverageType.EXTENDED
        else -> {
            Timber.e("Unknown coverage type: $this")
            null
        }
    }

/**
 * A Resolution is built only when allOrNull returns a value, whose three parts are destructured in
 * the order complaint, cause, correction.
 */
fun VehicleWarrantyOpportunityDto.toResolution(): Resolution? =
    allOrNull(
        complaint,
        cause,
        correction
    )?.let { (complaint, cause, correction) ->
        Resolution(
            complaint = complaint,
            cause = cause,
            correction = correction
        )
    }

/**
 * Throws IllegalStateException when either the item ID or the line-item ID is null, while a
 * missing name or description falls back to an empty string.
 */
fun WorkOrderLineItem.toDomain(): ServiceTask =
    ServiceTask(
        id = itemId?.toInt() ?: throw IllegalStateException("Service Task ID is null"),
        name = itemName ?: "",
        description = description ?: "",
        lineItemId = id ?: throw IllegalStateException("line item ID is null"),
    )

fun VehicleWarrantyOpportunityDto.toDomain(serviceTask: ServiceTask): VehicleWarrantyOpportunity =
    VehicleWarrantyOpportunity(
        warranty = Warranty(
            id = warrantyId,
            name = warrantyName ?: ""
        ),
        serviceTask = serviceTask,
        id = id,
        resolution = toResolution()
    )
