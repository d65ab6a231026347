/*
 * Binds a ServiceReminderDetailScreenViewModel as a zero-arity function reference that calls
 * onAddToServiceEntryTapped when invoked.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnAddToServiceEntryTapped(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver, ServiceReminderDetailScreenViewModel::class.java,
    "onAddToServiceEntryTapped",
    "onAddToServiceEntryTapped()V",
    0
), Function0<Any?> {
    /**
     * The cast happens on each invocation, not at construction, and needs the view model as
     * receiver.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onAddToServiceEntryTapped()
    }
}
