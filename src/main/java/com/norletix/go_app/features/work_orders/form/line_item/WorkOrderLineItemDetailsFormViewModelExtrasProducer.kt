/*
 * Supplies CreationExtras for a view model lookup: the caller's producer result is used when
 * present, else the hosting activity's default extras.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class WorkOrderLineItemDetailsFormViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Both a null producer and a producer returning null fall back, and requireActivity throws
        // if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
