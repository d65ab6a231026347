/*
 * Supplies creation extras for a view model tied to a lazily resolved store owner.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // The order is the explicit producer, then the owner's defaults if it implements
    // HasDefaultViewModelProviderFactory, then empty extras; reading ownerLazy.value resolves the
    // owner.
    return extrasProducer?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
