/*
 * Returns the caller's creation extras when a producer is given, falling back to the hosting
 * activity's defaults; the fragment must be attached when invoked.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras? = null
        if (extrasProducer != null) {
            creationExtras = extrasProducer.invoke()
        }
        return creationExtras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
