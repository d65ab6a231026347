/*
 * Calls the wrapped owner function anew on every invoke and returns its result uncached.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
