/*
 * Wraps an owner-producing lambda as a function class; each call runs the lambda again without
 * caching.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelOwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
