/*
 * Supplies the CreationExtras for a view model scoped to the host activity. A non-null result from
 * the optional producer wins; otherwise the activity's defaults are used, which needs an attached
 * fragment.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
