/*
 * Bundles exactly one email channel and one push channel with the notification categories.
 */
package app.notifications

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory

data class NotificationSchema(
    val email: ChannelModel.EmailModel,
    val push: ChannelModel.PushModel,
    val categories: List<NotificationCategory>,
)
