/*
 * Delegates each call straight to the wrapped owner producer and caches nothing between calls.
 */
package com.norletix.go_app.features.parts.form

import androidx.lifecycle.ViewModelStoreOwner

class PartFormFragmentVmOwnerProducer2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
