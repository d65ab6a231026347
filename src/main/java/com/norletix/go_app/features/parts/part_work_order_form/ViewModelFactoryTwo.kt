/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when that
 * owner implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default
 * factory.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryTwo(private val fragment:Fragment,private val ownerDelegate:Lazy<ViewModelStoreOwner>):Lambda<ViewModelProvider.Factory>(0),()->ViewModelProvider.Factory{
  // Prefers the owner's default factory, falling back to the fragment's own
  public override fun invoke() = (ownerDelegate.let{
    {
      // Reading the lazy value may run the owner producer on the first call; later calls reuse
      // that owner.
      it.value
    }
  }().let {
    (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
  })?:fragment.defaultViewModelProviderFactory
}
