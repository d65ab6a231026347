/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity, preferring the
 * caller's producer over the activity's defaults.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()

        // The activity's defaults are used when the producer is absent or returns null, and
        // requireActivity throws if the fragment is detached.
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
