package com.norletix.go_app.features.issues

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.extensions.formatToMonthDay
import com.norletix.go_app.extensions.formatToRelativeDateDayOfWeekMonthDayTime
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.formatToTimeSince
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.issues.domain.ResolutionOrClosureDetails
import com.norletix.go_app.features.issues.view.CustomFieldUiState
import com.norletix.go_app.features.issues.view.IssuePermissions
import com.norletix.go_app.features.issues.view.IssuePriorityUiState
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.LinkedWorkOrderUiState
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.features.meter_entries.utils.MeterEntryConfig
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValue
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModule
import com.norletix.go_app.models.vehicle.Vehicle
import java.util.Date

fun Issue.toUiState(
    preferences: List<Preference<String>> = emptyList(),
    customFields: List<CustomFieldUiState> = emptyList()
): IssueUiState {
    // A resolution and a closure share one details type, so both are shown through the same UI
    // state; when there is neither, the UI resolution stays null.
    val resolutionUiState = resolution?.let { resolution ->
        ResolutionClosureUiState(
            id = resolution.id,
            dateTime = resolution.timestamp?.formatToRelativeDateDayOfWeekMonthDayTime(),
            note = resolution.note,
            type = resolution.resolvableType,
            resolver = resolution.contact?.fullName,
        )
    }

    // A missing reportedOn or dueDate becomes an empty string here, while absent meter values stay
    // null.
    return IssueUiState(
        id = id,
        number = number,
        summary = summary,
        reportedBy = reportedBy,
        reportedOn = reportedOn?.formatToFullTimestamp() ?: "",
        reportedOnRelative = reportedOn?.formatToTimeSince(Date()) ?: "",
        dueDate = dueDate?.formatToTimeSince(Date()) ?: "",
        duePrimaryMeter = dueMeterValue?.toDouble()?.let { "$it ${primaryMeterConfig?.unit}" },
        dueSecondaryMeter = dueSecondaryMeterValue?.toDouble()
            ?.let { "$it ${secondaryMeterConfig?.unit}" },
        overdue = overdue,
        assignedTo = assignedTo,
        description = description,
        assetId = assetId,
        assetName = assetName,
        assetType = assetType,
        assetImageUrl = assetImageUrl,
        state = state,
        priority = priority?.toUiState(),
        primaryMeter = primaryMeterValue?.let { "${it.value} ${primaryMeterConfig?.unit}" },
        secondaryMeter = secondaryMeterValue?.let { "${it.value} ${secondaryMeterConfig?.unit}" },
        watchersCount = watchersCount,
        photoCount = photoCount,
        documentCount = documentCount,
        commentCount = commentCount,
        resolution = resolutionUiState,
        localComments = comments,
        localPhotos = photos,
        localDocuments = documents,
        linkedWorkOrders = linkedWorkOrders?.map {
            // Work order timestamps arrive as server strings and are parsed before being shown as
            // a month and day; a null list maps to an empty one.
            LinkedWorkOrderUiState(
                id = it.id,
                issuedAt = it.issuedAt?.parseTimeStamp()?.formatToMonthDay(),
                number = it.number,
            )
        }.orEmpty(),
        permissions = permissions,
        customFields = customFields,
        preferences = preferences,
    )
}

/**
 * Vehicles carry meter data, so this overload replaces the primary meter config and latest reading
 * with the vehicle's current ones.
 */
fun Issue.updateFromAsset(asset: Vehicle, account: Account) {
    primaryMeterConfig = MeterEntryConfig(
        name = asset.meterName,
        unit = asset.meterUnit,
    )

    assetLatestMeterValue = MeterEntryValue(
        value = asset.currentMeterValue
    )

    // The secondary config and reading are set only when secondaryMeter is exactly true; a false
    // or null flag clears both to null, even if they were set before.
    secondaryMeterConfig = if (asset.secondaryMeter == true)
        MeterEntryConfig(
            name = asset.secondaryMeterName,
            unit = asset.secondaryMeterUnit,
        ) else null

    assetLatestSecondaryMeterValue = if (asset.secondaryMeter == true)
        MeterEntryValue(
            value = asset.secondaryMeterValue
        ) else null

    permissions = permissions.copy(
        canEdit = asset.canUpdate(PermissionTypes.ISSUES),
        canDelete = asset.canDestroy(PermissionTypes.ISSUES),
        canCreateServiceEntry = asset.canCreate(PermissionTypes.SERVICE_ENTRIES),
        canCreateWorkOrder = account.hasModule(
            module = WorkOrdersModule(),
        ) && asset.canCreate(PermissionTypes.WORK_ORDERS) && account.canNavigate(PermissionTypes.WORK_ORDERS),
    )
}

/**
 * Equipment gets the same permission rules as a vehicle, but its meter config and readings are
 * left as they are.
 */
fun Issue.updateFromAsset(asset: Equipment, account: Account) {
    permissions = permissions.copy(
        canEdit = asset.canUpdate(PermissionTypes.ISSUES),
        canDelete = asset.canDestroy(PermissionTypes.ISSUES),
        canCreateServiceEntry = asset.canCreate(PermissionTypes.SERVICE_ENTRIES),
        canCreateWorkOrder = account.hasModule(
            module = WorkOrdersModule(),
        ) && asset.canCreate(PermissionTypes.WORK_ORDERS) && account.canNavigate(PermissionTypes.WORK_ORDERS),
    )
}

/**
 * A priority's alias takes precedence over its name, and the icon is chosen from its position.
 */
fun IssuePriority.toUiState() = IssuePriorityUiState(
    id = id,
    name = alias ?: name,
    iconResourceId = IssuePriority.iconResIdFromPosition(position)
)

/**
 * A null issue number becomes 0.
 */
fun IssueDto.toDomain() = Issue(
    id = id,
    number = number?.toInt() ?: 0,
    state = if (overdue == true && state != IssueState.RESOLVED.toString()) {
        // The overdue flag takes precedence over every state except RESOLVED, so an overdue issue
        // whose state matches CLOSED still maps to OVERDUE.
        IssueState.OVERDUE
    } else {
        // Any null or unrecognised state string falls back to OPEN.
        when (state) {
            IssueState.RESOLVED.toString() -> IssueState.RESOLVED
            IssueState.CLOSED.toString() -> IssueState.CLOSED
            else -> IssueState.OPEN
        }
    },
    primaryMeterValue = meterEntry?.let {
        // A null isVoid is treated as not void; the same applies to the secondary entry below.
        MeterEntryValue(
            id = it.id,
            date = it.date,
            value = it.value,
            void = it.isVoid == true
        )
    },
    secondaryMeterValue = secondaryMeterEntry?.let {
        MeterEntryValue(
            id = it.id,
            date = it.date,
            value = it.value,
            void = it.isVoid == true
        )
    },
    resolution = if (resolvable?.id != null) {
        // The first holder with a non-null id wins, checked in this order: resolvable, resolvedBy,
        // then closedBy. The !! repeats a property that was checked just above, and only this
        // branch records the resolvable type, with no note.
        ResolutionOrClosureDetails(
            id = resolvable?.id!!,
            timestamp = resolvedAt?.parseTimeStamp(),
            contact = resolvable?.contact?.mapTo(),
            resolvableType = resolvableType,
        )
    } else if (resolvedBy?.id != null) {
        // A direct resolver carries the resolved note and timestamp but no resolvable type.
        ResolutionOrClosureDetails(
            id = resolvedBy?.id!!,
            timestamp = resolvedAt?.parseTimeStamp(),
            contact = resolvedBy?.contact?.mapTo(),
            note = resolvedNote
        )
    } else if (closedBy?.id != null) {
        // A closure uses the closing time and note instead of the resolution ones.
        ResolutionOrClosureDetails(
            id = closedBy?.id!!,
            timestamp = closedAt?.parseTimeStamp(),
            contact = closedBy?.contact?.mapTo(),
            note = closedNote
        )
    } else {
        // With no holder id present, the issue has no resolution details.
        null
    },
    assetId = assetId() ?: -1,
    assetType = assetType()?.type ?: "",
    assetName = assetName() ?: "",
    assetImageUrl = assetImageUrl(),
    reportedOn = reportedAt?.parseTimeStamp(),
    reportedBy = reportedBy?.mapTo(),
    summary = summary ?: "",
    description = description ?: "",
    dueMeterValue = dueMeterValue,
    dueSecondaryMeterValue = dueSecondaryMeterValue,
    dueDate = dueDate?.parseYearMonthDay(),
    overdue = overdue == true,
    assignedTo = assignedContacts?.map { it.mapTo() }.orEmpty(),
    watched = isWatched == true,
    watchersCount = watchersCount ?: 0,
    labels = labels?.map { it.mapTo() }.orEmpty(),
    priority = issuePriority?.mapTo(),
    photoCount = images?.size ?: 0,
    documentCount = documents?.size ?: 0,
    commentCount = comments?.size ?: 0,
    customFields = customFields,
    attachmentPermissions = attachmentPermissions,
    permissions = IssuePermissions(
        canCreatePhoto = canUpdateAttachment(PermissionTypes.IMAGES),
        canDeletePhoto = canDestroyAttachment(PermissionTypes.IMAGES),
        canReadDocuments = canReadAttachment(PermissionTypes.DOCUMENTS),
        canEditDocuments = canUpdateAttachment(PermissionTypes.DOCUMENTS),
    ),
    linkedWorkOrders = linkedWorkOrders,
)

/**
 * Meter entries, comments, images and documents are each written to both a plain field and an
 * Attributes field, with identical values. Dates are formatted back into server timestamps, and
 * the asset is sent as a map holding only its id and name.
 */
fun Issue.toDto() = IssueDto(
    id = id,
    summary = summary,
    description = description,
    meterEntry = if (primaryMeterValue != null) {
        // Each entry records the issue's assetId as vehicleId, and a null void flag is sent as not
        // void.
        MeterEntry(value = primaryMeterValue?.value, date = primaryMeterValue?.date, vehicleId = assetId, isVoid = primaryMeterValue?.void == true)
    } else null,
    meterEntryAttributes = if (primaryMeterValue != null) {
        MeterEntry(value = primaryMeterValue?.value, date = primaryMeterValue?.date, vehicleId = assetId, isVoid = primaryMeterValue?.void == true)
    } else null,
    secondaryMeterEntry = if (secondaryMeterValue != null) {
        // Secondary entries differ from primary ones only by the meterType tag "secondary".
        MeterEntry(value = secondaryMeterValue?.value, date = secondaryMeterValue?.date, vehicleId = assetId, meterType = "secondary", isVoid = secondaryMeterValue?.void == true)
    } else null,
    secondaryMeterEntryAttributes = if (secondaryMeterValue != null) {
        MeterEntry(value = secondaryMeterValue?.value, date = secondaryMeterValue?.date, vehicleId = assetId, meterType = "secondary", isVoid = secondaryMeterValue?.void == true)
    } else null,
    assetType = assetType,
    assetId = assetId,
    dueMeterValue = dueMeterValue,
    dueSecondaryMeterValue = dueSecondaryMeterValue,
    dueDate = dueDate?.formatToServerTimestamp(),
    customFields = customFields,
    commentsAttributes = comments,
    comments = comments,
    imagesAttributes = photos,
    images = photos,
    documentsAttributes = documents,
    documents = documents,
    assignedContacts = assignedTo.map { it.mapTo() },
    assignedContactIds = assignedTo.map { it.mapTo().id },
    labelIds = labels.map { it.mapTo().id },
    reportedAt = reportedOn?.formatToServerTimestamp(),
    reportedBy = reportedBy?.mapTo(),
    reportedById = reportedBy?.id,
    issuePriorityId = priority?.id,
    issuePriority = priority?.mapTo(),
    asset = hashMapOf(
        "id" to assetId,
        "name" to assetName
    ),
    attachmentPermissions = attachmentPermissions,
)
