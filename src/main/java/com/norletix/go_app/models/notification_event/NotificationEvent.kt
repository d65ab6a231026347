/*
 * Holds one notification event as a parcelable value that can be passed between Android
 * components.
 */
package com.norletix.go_app.models.notification_event

import android.os.Parcelable

import com.norletix.go_app.models.contact.Contact

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class NotificationEvent(
    val eventType: String? = null,
    val id: Int? = null,
    val item: @RawValue Map<String, Any?>? = null,
    val itemId: Int? = null,
    val itemType: String? = null,
    val triggeredBy: Contact?,
) : Parcelable
