/*
 * Reads the ViewModelStore from the lazy owner on each call, initializing that owner the first
 * time it is needed.
 */
package com.norletix.go_app.features.parts.form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PartFormFragmentVmOwnerStore2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
