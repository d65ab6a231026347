/*
 * Calls the producer and casts its result to ViewModelStoreOwner, so a producer that returns
 * anything else fails with ClassCastException.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelsOwnerProvider(
    private val ownerProducer: () -> Any
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
