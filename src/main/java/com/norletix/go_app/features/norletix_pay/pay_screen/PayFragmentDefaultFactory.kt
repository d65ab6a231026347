/*
 * Supplies a ViewModel factory when invoked, taking the lazily resolved owner's default factory or
 * else the fragment's.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** @see [Fragment.getDefaultViewModelProviderFactory] */
class PayFragmentDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is read only here, at invoke time; an owner without a default factory
        // falls back to the fragment's.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
