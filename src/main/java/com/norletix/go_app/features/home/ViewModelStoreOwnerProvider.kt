/*
 * Calls the wrapped producer on every invocation and returns whatever owner it gives, without
 * caching it.
 */
package com.norletix.go_app.features.home

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
