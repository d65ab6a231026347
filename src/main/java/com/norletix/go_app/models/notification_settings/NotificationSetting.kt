/*
 * Immutable value holding one notification option's label, hint and delivery settings.
 */
package com.norletix.go_app.models.notification_settings

data class NotificationSetting(val label: String?,
                               val hint: String?,
                               val email: String?,
                               val pushMobile : String) {

}
