/*
 * Returns the hosting activity's ViewModelStore, so a view model stored through it is shared with
 * that activity.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class WorkOrderLineItemDetailsFormViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
