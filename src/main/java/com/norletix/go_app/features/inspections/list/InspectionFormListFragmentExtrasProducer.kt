package com.norletix.go_app.features.inspections.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Supplies CreationExtras for a lazily resolved owner. Caller-provided extras win, then the
 * owner's defaults, and CreationExtras.Empty when the owner offers neither.
 */
internal class InspectionFormListFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If we have extras constructed already, reuse them
        extrasProducer?.invoke()?.let { return it }
        // Otherwise (if we do lazy delegation and there were no extras),
        // use extras of the owner
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
