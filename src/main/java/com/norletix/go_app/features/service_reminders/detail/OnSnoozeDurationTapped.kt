/*
 * Binds a ServiceReminderDetailScreenViewModel as a one-argument function that passes a threetenbp
 * Period to onSnoozeDurationTapped.
 */
package com.norletix.go_app.features.service_reminders.detail

import org.threeten.bp.Period
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnSnoozeDurationTapped(receiver: Any) : 
    FunctionReferenceImpl(
        1,
        receiver, ServiceReminderDetailScreenViewModel::class.java,
        "onSnoozeDurationTapped",
        "onSnoozeDurationTapped(Lorg/threeten/bp/Period;)V",
        0
    ), Function1<Period, Any?> {
    /**
     * The chosen Period is forwarded unchanged, and the arity of 1 given to the base class matches
     * this single parameter.
     */
    override fun invoke(interval: Period) {
        (receiver as ServiceReminderDetailScreenViewModel).onSnoozeDurationTapped(interval)
    }
}
