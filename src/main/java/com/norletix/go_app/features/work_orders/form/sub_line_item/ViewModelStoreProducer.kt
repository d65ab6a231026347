/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models live in that owner's
 * store.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProducer(
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
