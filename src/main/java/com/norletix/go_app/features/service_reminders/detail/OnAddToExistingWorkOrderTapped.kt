/*
 * Adapts a ServiceReminderDetailScreenViewModel into a no-argument callback that forwards each
 * call to its onAddToExistingWorkOrderTapped method.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

private class OnAddToExistingWorkOrderTapped(receiver: Any) : 
    AdaptedFunctionReference(
        0,
        receiver, ServiceReminderDetailScreenViewModel::class.java,
        "onAddToExistingWorkOrderTapped",
        "onAddToExistingWorkOrderTapped(Lcom/norletix/go_app/models/work_order/WorkOrder;)V",
        0
    ),
    Function0<Any?> {

    /**
     * The receiver is cast at call time, so a receiver that is not the view model throws
     * ClassCastException here.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onAddToExistingWorkOrderTapped()
    }
}
