/*
 * Supplies the view model store of a lazily resolved owner.
 */
package com.norletix.go_app.features.camera

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class CameraFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore) {
  override fun invoke(): ViewModelStore {
        // The first read of value resolves the owner, and later reads reuse it.
        return ownerDelegate.value.viewModelStore
    }
}
