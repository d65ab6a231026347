/*
 * Supplies the hosting activity's default ViewModelProvider.Factory for a view model lookup, and
 * throws through requireActivity when the fragment is detached.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class WorkOrderLineItemDetailsFormViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
