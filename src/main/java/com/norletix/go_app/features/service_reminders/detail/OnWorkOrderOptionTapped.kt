/*
 * Binds a ServiceReminderDetailScreenViewModel as a one-argument function that forwards an Int
 * index to onWorkOrderOptionTapped.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnWorkOrderOptionTapped(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver, ServiceReminderDetailScreenViewModel::class.java,
    "onWorkOrderOptionTapped",
    "onWorkOrderOptionTapped(I)V",
    0
), Function1<Int, Any?> {
    /**
     * No range check happens here, and the index is passed straight through to the view model.
     */
    override fun invoke(index: Int) {
        (receiver as ServiceReminderDetailScreenViewModel).onWorkOrderOptionTapped(index)
    }
}
