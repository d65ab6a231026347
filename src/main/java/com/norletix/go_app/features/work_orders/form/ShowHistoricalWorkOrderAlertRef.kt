/*
 * A zero-argument callable reference bound to a Context; invoking it shows the historical
 * work-order alert, and its reflective metadata names the extension and its JVM signature.
 */
package com.norletix.go_app.features.work_orders.form

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

// The owner is the file facade class that declares showHistoricalWorkOrderAlert
internal class ShowHistoricalWorkOrderAlertRef(private val context: Context) :
    FunctionReferenceImpl(0, context, Class.forName("com.norletix.go_app.features.work_orders.form.AlertsKt"), "showHistoricalWorkOrderAlert", "showHistoricalWorkOrderAlert(Landroid/content/Context;)V", 1), Function0<Any?> {

    override fun invoke() {
        context.showHistoricalWorkOrderAlert()
    }
}
