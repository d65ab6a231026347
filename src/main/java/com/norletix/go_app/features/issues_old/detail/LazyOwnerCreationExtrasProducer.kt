/*
 * Resolves creation extras for a ViewModel whose store owner is obtained lazily.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class LazyOwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * An explicit extrasProducer takes priority; only without one is ownerDelegate.value read,
     * which may initialize the lazy owner.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            // Owners lacking a default factory get CreationExtras.Empty instead.
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
