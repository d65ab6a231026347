/*
 * A zero-argument callable reference bound to the fragment; invoking it calls the fragment's
 * showSelectPartDialog.
 */
package com.norletix.go_app.features.work_orders.form

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowSelectPartDialogRef(private val fragment: WorkOrderFormFragment) :
    FunctionReferenceImpl(0, fragment, WorkOrderFormFragment::class.java, "showSelectPartDialog", "showSelectPartDialog()V", 0), Function0<Any?> {

    override fun invoke() {
        fragment.showSelectPartDialog()
    }
}
