/*
 * Forwards to the supplied owner producer, calling it anew on each invoke without caching the
 * result.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
