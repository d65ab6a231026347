/*
 * Lazily supplies view model creation extras, using the given producer when present and otherwise
 * the hosting activity's defaults.
 */
package com.norletix.go_app.features.vehicles.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityExtrasProducer6(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The activity is only looked up on the fallback path, and requireActivity throws when the
     * fragment is unattached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
