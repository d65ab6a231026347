/*
 * Resolves creation extras in order: the caller's producer, then the lazily resolved owner's
 * defaults, then empty extras.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProvider4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
            // The owner is only resolved when the producer is absent or returns null.
            val owner = ownerDelegate.value
            // An owner without HasDefaultViewModelProviderFactory gets CreationExtras.Empty, so
            // invoke never returns null.
            extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        return extras
    }
}
