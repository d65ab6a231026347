/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved on the first invoke
 * and reused after that.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelsStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
