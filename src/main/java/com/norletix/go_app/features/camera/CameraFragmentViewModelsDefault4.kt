/*
 * Chooses the creation extras for building a view model from up to three sources, returning the
 * first non-null one.
 */
package com.norletix.go_app.features.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CameraFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> CreationExtras) {
  override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls through to the owner; an owner
        // without default extras then yields CreationExtras.Empty.
        val extrasPromise = extrasProducer

        // Prefer the given extras, then the owner's default extras, then empty extras.
        return extrasPromise?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
