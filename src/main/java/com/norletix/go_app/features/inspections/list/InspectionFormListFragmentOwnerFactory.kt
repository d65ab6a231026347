package com.norletix.go_app.features.inspections.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class InspectionFormListFragmentOwnerFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is looked up lazily, so reading ownerDelegate.value happens only when a factory is
     * requested, not when this object is constructed.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Return default factory from the owner if there is one
        // If the owner doesn't give defaults, default to that of the fragment
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
