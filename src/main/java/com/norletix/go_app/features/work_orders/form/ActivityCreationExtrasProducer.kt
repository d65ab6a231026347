/*
 * Supplies ViewModel creation extras from the caller's producer when one is given, otherwise from
 * the host activity's defaults, so fragment ViewModels can use activity-level extras.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
