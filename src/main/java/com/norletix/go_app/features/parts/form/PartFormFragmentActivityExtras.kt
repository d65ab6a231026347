/*
 * Produces CreationExtras on demand: the given producer's result when it is non-null, otherwise
 * the host activity's default extras.
 */
package com.norletix.go_app.features.parts.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PartFormFragmentActivityExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
