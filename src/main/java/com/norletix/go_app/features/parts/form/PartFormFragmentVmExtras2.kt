/*
 * Yields CreationExtras when invoked, preferring a non-null result from the supplied producer,
 * then the lazy owner's default extras, then CreationExtras.Empty if the owner has no defaults.
 */
package com.norletix.go_app.features.parts.form

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PartFormFragmentVmExtras2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        this.extrasProducer?.invoke() ?: this.ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
