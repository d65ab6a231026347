/*
 * Adapts a ServiceReminderDetailScreenViewModel into a no-argument callback that forwards each
 * call to its onAddToExistingServiceEntryTapped method.
 */
package com.norletix.go_app.features.service_reminders.detail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

private class OnAddToExistingServiceEntryTapped(receiver: Any) : 
    AdaptedFunctionReference(
        0,
        receiver, ServiceReminderDetailScreenViewModel::class.java,
        "onAddToExistingServiceEntryTapped",
        "onAddToExistingServiceEntryTapped(Lcom/norletix/go_app/models/service_entry/ServiceEntry;)V",
        0
    ),
    Function0<Any?> {

    /**
     * Casts the stored receiver to the view model on every call, so any other receiver type throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke() {
        (receiver as ServiceReminderDetailScreenViewModel).onAddToExistingServiceEntryTapped()
    }
}
