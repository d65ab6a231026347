/*
 * Wraps a caller's owner lambda as a Function0, calling it again on every invoke.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
