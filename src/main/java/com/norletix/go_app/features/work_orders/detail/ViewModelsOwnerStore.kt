/*
 * Returns the ViewModelStore of the owner held in a Lazy, which resolves that owner on this call
 * if that has not happened yet.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelsOwnerStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
