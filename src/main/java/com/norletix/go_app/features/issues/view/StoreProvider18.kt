/*
 * Returns the owner's ViewModelStore; reading the lazy delegate resolves the owner only on the
 * first call.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProvider18(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
