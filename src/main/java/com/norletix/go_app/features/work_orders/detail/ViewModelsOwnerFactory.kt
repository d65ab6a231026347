/*
 * Chooses the view model factory for a lazily resolved owner. It uses that owner's default factory
 * when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelsOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: Any = ownerDelegate.value
        // The null given for an owner that is not a HasDefaultViewModelProviderFactory is what
        // triggers the fallback to the fragment's factory.
        return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
