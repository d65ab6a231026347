/*
 * Picks the CreationExtras for a view model: a non-null value from the optional producer, or else
 * the defaults of the lazily resolved owner.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelsOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reading the Lazy may create the owner at this point, and an owner that lacks
        // HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        val owner: Any = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
