/*
 * Supplies CreationExtras for a view model lookup: the producer's result when it is non-null,
 * otherwise the host activity's defaults.
 */
package com.norletix.go_app.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reached when the producer is absent or returns null; requireActivity throws if the
        // fragment is not attached to an activity.
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelCreationExtras
    }
}
