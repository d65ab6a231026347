/*
 * Picks creation extras for a ViewModel: caller-supplied extras first, then the lazily resolved
 * owner's defaults, else empty extras.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras? = null
        if (extrasProducer != null) {
            creationExtras = extrasProducer.invoke()
        }
        if (creationExtras != null) {
            return creationExtras
        }
        // Reading value resolves the lazy owner here; owners without a default factory yield
        // CreationExtras.Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
