/*
 * Forwards each call to the wrapped producer, so the ViewModelStoreOwner is obtained only when
 * invoked, never at construction.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerOne(private val ownerProducer:()->ViewModelStoreOwner):Lambda<ViewModelStoreOwner>(0),()->ViewModelStoreOwner{
  public override fun invoke()=ownerProducer()
}
