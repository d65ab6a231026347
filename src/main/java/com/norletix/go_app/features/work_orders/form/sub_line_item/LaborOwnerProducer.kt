/*
 * Adapts an owner-producing function to this Function0 type. Each invoke calls ownerProducer
 * again, without caching the result.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class LaborOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
