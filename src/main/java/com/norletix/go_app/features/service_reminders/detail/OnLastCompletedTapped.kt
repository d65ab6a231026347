/*
 * Turns a ServiceReminderDetailScreenViewModel into a no-argument function that forwards each call
 * to onLastCompletedTapped.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnLastCompletedTapped(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver, ServiceReminderDetailScreenViewModel::class.java,
    "onLastCompletedTapped",
    "onLastCompletedTapped()V",
    0
), Function0<Any?> {
    /**
     * The arity of 0 passed to the base class matches this parameterless invoke.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onLastCompletedTapped()
    }
}
