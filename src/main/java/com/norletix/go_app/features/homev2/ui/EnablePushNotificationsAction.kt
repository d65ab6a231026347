/*
 * Forwards the EnablePushNotifications activity event each time it runs, holding no state of its
 * own.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

internal class EnablePushNotificationsAction(
    private val onActivityEvent: (ActivityEvents) -> Unit,
) : () -> Unit {
    override fun invoke() = onActivityEvent(ActivityEvents.EnablePushNotifications)
}
