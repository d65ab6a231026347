/*
 * Picks the view model factory, taking the lazily resolved owner's default factory when it offers
 * one and otherwise the fragment's own.
 */
package com.norletix.go_app.features.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class CameraFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelProvider.Factory) {
  /**
   * Reading value resolves the lazy owner if it is not resolved yet; an owner that is not a
   * HasDefaultViewModelProviderFactory yields null here.
   */
  override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, falling back to the fragment's own.
        return ownerDelegate.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory
    }
}
