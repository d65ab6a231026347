/*
 * Wraps an owner-producing function, calling it again on each invoke rather than caching the
 * owner.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.lifecycle.ViewModelStoreOwner

private class StoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
