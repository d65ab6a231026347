/*
 * Picks the factory for a view model tied to a lazily resolved owner.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactoryProducer(
  private val fragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // It uses the owner's default factory when the owner provides one, and otherwise falls back to
    // the fragment's own default factory.
    return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
