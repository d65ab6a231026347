package com.norletix.go_app.features.vehicles.list.data.mapper

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.features.vehicles.label.domain.Label
import com.norletix.go_app.features.vehicles.label.ui.AssigneeLabel
import com.norletix.go_app.features.vehicles.label.ui.StatusLabel
import com.norletix.go_app.features.vehicles.label.ui.Label as UiLabel
import com.norletix.go_app.features.vehicles.list.data.model.LabelDto
import com.norletix.go_app.features.vehicles.list.data.model.VehicleDto
import com.norletix.go_app.features.vehicles.list.domain.model.Driver
import com.norletix.go_app.features.vehicles.list.domain.model.Vehicle
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SubTitle
import timber.log.Timber

/**
 * The nested Driver is always built, even when the DTO has no driver, with id -1 and empty
 * strings. hasDriver relies on that -1 id to hide the assignee label.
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
        vin = vin ?: "",
        labels = labels?.toDomain() ?: listOf()
    )

/**
 * The label color string is parsed through toColorOrUnspecified, so a malformed value yields
 * Color.Unspecified rather than throwing.
 */
fun Label.toUi() =
    UiLabel(
        name = name,
        color = color.toColorOrUnspecified()
    )

fun List<Label>.toUi() = map { it.toUi() }

/**
 * Fields are copied as they are, with no null defaults, unlike the vehicle mapping above.
 */
fun LabelDto.toDomain() =
    Label(
        id = id,
        name = name,
        color = color
    )

fun List<LabelDto>.toDomain() = map { it.toDomain() }

/**
 * A year of -1 becomes the string "-1" and is filtered out together with empty parts. For example,
 * year -1, make "Ford" and model "Focus" give "Ford Focus", and 2019, "Ford", "" give "2019 Ford".
 */
fun Vehicle.description(): String =
    listOf(year.toString(), make, model)
        .filter { it.isNotEmpty() && it != "-1" }
        .joinToString(separator = " ")
        .trim()

/**
 * runCatching turns a parse exception from an empty or malformed vehicleStatusColor into
 * Color.Unspecified.
 */
private val Vehicle.statusColor
    get() =
        runCatching { Color(
            color = android.graphics.Color.parseColor(vehicleStatusColor)
        ) }.getOrDefault(Color.Unspecified)

private val Vehicle.hasDriver
    get() = driver?.id != -1

private val Vehicle.hasType
    get() = typeName.isNotEmpty()

private val Vehicle.hasGroup
    get() = groupName.isNotEmpty()

private val Vehicle.hasStatus
    get() = vehicleStatusName.isNotEmpty()

private val Vehicle.driverName get() = driver?.fullName ?: ""
private val Vehicle.driverImage get() = driver?.defaultImageUrl ?: ""

/**
 * Empty parts are dropped before joining, so no stray separators appear. For example, status
 * "Active", type "" and group "North" give "Active • North".
 */
fun Vehicle.subTitle(): String {
    return listOf(
        vehicleStatusName,
        typeName,
        groupName
    )
        .filter { it.isNotEmpty() }
        .joinToString(separator = " • ")
}
/**
 * Failures are only logged at debug level, and the caller still receives Color.Unspecified.
 */
private fun String.toColorOrUnspecified(): Color = runCatching {
    Color(android.graphics.Color.parseColor(this))
}.onFailure {
    Timber.d("Failed to parse color: $this")
}.getOrDefault(
    Color.Unspecified
)
/**
 * The key is the id as text, which is "-1" for a vehicle mapped without an id. The subtitle reuses
 * subTitle(), and its dot color comes from a new ColorService built on each call.
 */
fun Vehicle.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        subTitle = SubTitle(
            text = UiText.DynamicString(subTitle()),
            statusColor = ColorService().statusColor(vehicleStatusColor)
        ),
        iconRemoteUrl = defaultImageUrl,
        iconRemotePlaceholder = R.drawable.ic_vehicle_placeholder,
        iconSize = 48.dp,
        iconShape = RoundedCornerShape(
            size = 6.dp
        ),
        extraIconPadding = 16.dp
    )
}

fun Vehicle.toUiState() =
    VehicleUiState(
        id = id,
        displayName = name,
        subTitle = subTitle(),
        defaultImageUrl = defaultImageUrl,
        description = description(),
        labels = buildList {
            if (hasDriver) {
                add(element = AssigneeLabel(name = driverName, avatarUrl = driverImage))
            }
            if (hasStatus) {
                add(element = StatusLabel(name = vehicleStatusName, color = statusColor))
            }
            if (hasType) {
                add(element = UiLabel(name = typeName))
            }
            if (hasGroup) {
                add(element = UiLabel(name = groupName))
            }
            // Only the vehicle's own labels are sorted by name. The fixed labels above keep their
            // order in front of them.
            addAll(elements = labels.toUi().sortedBy { it.name })
        }
    )
