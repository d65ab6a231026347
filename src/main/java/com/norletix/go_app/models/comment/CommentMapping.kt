package com.norletix.go_app.models.comment

/**
 * The two directions of one mapping between the app's [Comment] and go.common's Comment, field by
 * field (the commentable id is an Int here and a Long there); htmlContent is carried over too.
 */
internal fun Comment.toCommonComment() = com.norletix.go.common.model.Comment(
    createdAt = createdAt,
    comment = comment,
    commentableId = commentableId?.toLong(),
    commentableType = commentableType,
    destroy = destroy,
    id = id,
    inspectionItemId = inspectionItemId,
    submittedInspectionFormId = submittedInspectionFormId,
    title = title,
    userFullName = userFullName,
    userId = userId,
    userImageUrl = userImageUrl,
    vehicleId = vehicleId
).also { it.htmlContent = htmlContent }

internal fun com.norletix.go.common.model.Comment.toLocalComment() = Comment(
    createdAt = createdAt,
    comment = comment,
    commentableId = commentableId?.toInt(),
    commentableType = commentableType,
    destroy = destroy,
    id = id,
    inspectionItemId = inspectionItemId,
    submittedInspectionFormId = submittedInspectionFormId,
    title = title,
    userFullName = userFullName,
    userId = userId,
    userImageUrl = userImageUrl,
    vehicleId = vehicleId
).also { it.htmlContent = htmlContent }
