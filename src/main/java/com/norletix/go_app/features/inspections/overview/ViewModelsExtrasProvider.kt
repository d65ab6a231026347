/*
 * Supplies CreationExtras for creating view models, taking them from an optional producer first
 * and otherwise from the lazily resolved store owner.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the owner's default extras when no producer supplies any
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let {
                // The owner Lazy is resolved only when no producer is given, and an owner without
                // a default factory yields CreationExtras.Empty.
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
