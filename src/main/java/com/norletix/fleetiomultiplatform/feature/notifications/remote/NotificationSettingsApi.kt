/*
 * Declares a typed Ktor resource for the notification settings request path.
 */
package com.norletix.fleetiomultiplatform.feature.notifications.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * With no properties, it adds no path or query parameters.
 */
@Serializable
@Resource("api/v2/notification_settings")
class NotificationSettingsApi
