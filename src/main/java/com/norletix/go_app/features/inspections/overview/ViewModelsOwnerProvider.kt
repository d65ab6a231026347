/*
 * Adapts a store-owner producer to Function0, calling the producer again on each invoke without
 * caching its result.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
