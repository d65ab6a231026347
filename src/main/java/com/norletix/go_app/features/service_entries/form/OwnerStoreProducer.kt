/*
 * Returns the ViewModelStore of a lazily obtained owner, which is not resolved until invoke reads
 * its value.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
