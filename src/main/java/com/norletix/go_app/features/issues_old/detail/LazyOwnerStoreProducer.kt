/*
 * Hands out the ViewModelStore of a lazily resolved owner; the first invoke forces the Lazy to
 * initialize.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class LazyOwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
