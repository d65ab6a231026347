/*
 * Yields CreationExtras for a view model kept by the fragment's activity: the optional producer's
 * non-null result if there is one, else the activity's default extras, which fails unless the
 * fragment is attached.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityCreationExtrasAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
