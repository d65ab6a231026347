package com.norletix.go_app.features.vehiclesv2.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.vehicles.list.data.model.VehicleDto
import com.norletix.go_app.features.vehicles.list.data.model.VehicleStatusDto
import com.norletix.go_app.features.vehicles.list.data.model.VehicleTypeDto
import com.norletix.go_app.features.vehiclesv2.domain.model.Driver
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleStatus
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * The vehicles list's mappings (API records to this list's domain models, and those to list rows
 * and selector options). Missing fields become sentinels (-1 for ids and year, "" for text); a
 * missing driver still yields a Driver with id -1.
 */
fun VehicleDto.toDomain() =
    Vehicle(
        id = id ?: -1,
        defaultImageUrl = defaultImageUrl,
        driver = Driver(
            id = driver?.id ?: -1,
            firstName = driver?.firstName ?: "",
            lastName = driver?.lastName ?: "",
            fullName = driver?.fullName ?: "",
            defaultImageUrl = driver?.defaultImageUrl ?: ""
        ),
        name = name ?: "",
        year = year ?: -1,
        make = make ?: "",
        model = model ?: "",
        typeName = typeName ?: "",
        groupName = groupName ?: "",
        vehicleStatusId = vehicleStatusId ?: -1,
        vehicleStatusColor = vehicleStatusColor ?: "",
        vehicleStatusName = vehicleStatusName ?: "",
        vin = vin ?: ""
    )

/**
 * An unset default counts as false, so a status is the default only when the record says so.
 */
fun VehicleStatusDto.toDomain() =
    VehicleStatus(
        id = id ?: -1,
        accountId = accountId ?: -1,
        name = name ?: "",
        default = default ?: false,
        color = color ?: ""
    )

/**
 * A missing vehicles count becomes 0 rather than -1, unlike the ids.
 */
fun VehicleTypeDto.toDomain() =
    VehicleType(
        id = id ?: -1,
        accountId = accountId ?: -1,
        name = name ?: "",
        default = default ?: false,
        vehiclesCount = vehiclesCount ?: 0
    )

/**
 * The key is the id as text, so a status mapped without an id gets the key "-1".
 */
fun VehicleStatus.toSelectorSheetOption() =
    SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        iconColor = ColorService().statusColor(color)
    )

/**
 * No icon color is passed here, unlike for statuses.
 */
fun VehicleType.toSelectorSheetOption() =
    SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
    )

/**
 * Year, make and model without empty parts or the -1 year, e.g. "2020 F-150".
 */
private fun Vehicle.description(): String =
    listOf(year.toString(), make, model)
        .filter { it.isNotEmpty() && it != "-1" }
        .joinToString(separator = " ")
        .trim()

/**
 * Status, type and group without empty parts, e.g. "Active • Truck".
 */
private fun Vehicle.subTitle(): String =
    listOf(vehicleStatusName, typeName, groupName)
        .filter { it.isNotEmpty() }
        .joinToString(separator = " • ")

fun Vehicle.toUiState() =
    VehicleUiState(
        id = id,
        displayName = name,
        subTitle = subTitle(),
        defaultImageUrl = defaultImageUrl,
        hasAssignedDriver = driver != null && driver.id != -1,
        description = description(),
        driverDefaultImageUrl = driver?.defaultImageUrl,
        driverName = driver?.fullName ?: "",
        vehicleStatusColor = ColorService().statusColor(vehicleStatusColor),
        statusName = vehicleStatusName,
        groupName = groupName,
        typeName = typeName
    )
