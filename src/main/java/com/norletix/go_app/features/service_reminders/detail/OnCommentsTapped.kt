/*
 * Turns a ServiceReminderDetailScreenViewModel into a no-argument function that forwards each call
 * to onCommentsTapped.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnCommentsTapped(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver, ServiceReminderDetailScreenViewModel::class.java,
    "onCommentsTapped",
    "onCommentsTapped()V",
    0
), Function0<Any?> {
    /**
     * The receiver is cast on each call, so it must be the view model.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onCommentsTapped()
    }
}
