/*
 * Maps between the InspectionItemIssue model and its Room entity. toEntity copies the fields
 * across and throws IllegalStateException when id, state or number is null, since those entity
 * fields are non-null. toModel fills a fresh InspectionItemIssue through its setters.
 */
@file:JvmName("InspectionItemIssueEntityKt")

package com.norletix.go_app.features.inspections.data.local.model

import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue

/**
 * vehicleId is not passed, so it takes its default null.
 */
fun InspectionItemIssue.toEntity() = InspectionItemIssueEntity(
    id = id ?: throw IllegalStateException("id cannot be null"),
    state = state ?: throw IllegalStateException("state cannot be null"),
    inspectionItem = inspectionItem,
    submittedInspectionFormId = submittedInspectionFormId,
    inspectionFormId = inspectionFormId,
    number = number ?: throw IllegalStateException("number cannot be null"),
    summary = summary,
    name = name,
    description = description,
    reportedAt = reportedAt,
    reportedBy = reportedBy,
    meterEntry = meterEntry,
    assignedContacts = assignedContacts
)

/**
 * The entity's vehicleId is not copied into the model.
 */
fun InspectionItemIssueEntity.toModel() = InspectionItemIssue().also { issue ->
    issue.id = id
    issue.inspectionItem = inspectionItem
    issue.state = state
    issue.submittedInspectionFormId = submittedInspectionFormId
    issue.inspectionFormId = inspectionFormId
    issue.number = number
    issue.summary = summary
    issue.name = name
    issue.description = description
    issue.reportedAt = reportedAt
    issue.reportedBy = reportedBy
    issue.meterEntry = meterEntry
    issue.assignedContacts = assignedContacts
}
