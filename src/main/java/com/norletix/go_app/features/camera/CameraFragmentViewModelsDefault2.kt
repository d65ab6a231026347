/*
 * Forwards each call to the wrapped producer, so the owner is resolved only when invoked.
 */
package com.norletix.go_app.features.camera

import androidx.lifecycle.ViewModelStoreOwner

public class CameraFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : (() -> ViewModelStoreOwner) {
  override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
