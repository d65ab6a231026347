/*
 * Notification payload, parceled by the Parcelize plugin, with every field optional.
 */
package com.norletix.go_app.models.notification_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationData(
    val itemId: Int? = null,
    val itemType: String? = null,
    val subject: String? = null,
) : Parcelable
