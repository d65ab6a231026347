/*
 * Produces CreationExtras for ViewModels, preferring the caller-supplied producer and otherwise
 * using the hosting activity's default extras.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LineItemDetailsActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    val fragment: Fragment
) :
    Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val suppliedExtras = extrasProducer.invoke() as CreationExtras?
            if (suppliedExtras != null) {
                return suppliedExtras
            }
        }

        // Reached when no producer was given or it returned null; requireActivity throws if the
        // fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
