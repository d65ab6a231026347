/*
 * Wraps a ServiceReminderDetailScreenViewModel as a plain no-argument function whose every call
 * runs onSecondaryActionTapped.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnSecondaryActionTapped(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver, ServiceReminderDetailScreenViewModel::class.java,
    "onSecondaryActionTapped",
    "onSecondaryActionTapped()V",
    0
), Function0<Any?> {
    /**
     * The receiver must be the view model, or this cast throws ClassCastException.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onSecondaryActionTapped()
    }
}
