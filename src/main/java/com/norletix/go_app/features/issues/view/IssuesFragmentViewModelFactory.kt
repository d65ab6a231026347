/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner offers one, and otherwise the fragment's own default factory.
 */
package com.norletix.go_app.features.issues.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class IssuesFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    val factory = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelProviderFactory
      } else {
        null
      }
    // An owner that does not implement HasDefaultViewModelProviderFactory leaves factory null, so
    // the fragment's factory is used.
    return if (factory != null) factory else fragment.defaultViewModelProviderFactory
  }
}
