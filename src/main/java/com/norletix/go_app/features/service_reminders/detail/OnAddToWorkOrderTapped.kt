/*
 * Binds a ServiceReminderDetailScreenViewModel as a zero-arity function reference that calls
 * onAddToWorkOrderTapped when invoked.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnAddToWorkOrderTapped(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver, ServiceReminderDetailScreenViewModel::class.java,
    "onAddToWorkOrderTapped",
    "onAddToWorkOrderTapped()V",
    0
), Function0<Any?> {
    /**
     * A receiver that is not the view model fails only here, with ClassCastException, not when
     * constructed.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onAddToWorkOrderTapped()
    }
}
