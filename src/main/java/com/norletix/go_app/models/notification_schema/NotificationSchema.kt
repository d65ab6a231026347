/*
 * Groups notification types under a title with an optional top-level toggle key and title,
 * parcelable for Android.
 */
package com.norletix.go_app.models.notification_schema

import android.os.Parcelable

import com.norletix.go_app.models.notification_type.NotificationType

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so no arguments are needed; notificationTypes defaults to an empty
 * list, not null.
 */
@Parcelize
data class NotificationSchema(
    val notificationTypes: List<NotificationType> = emptyList(),
    val title: String? = null,
    val topLevelToggleKey: String? = null,
    val topLevelToggleTitle: String? = null
) : Parcelable
