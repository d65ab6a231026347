/*
 * Returns the ViewModelStore of the lazily resolved owner, creating that owner on the first call;
 * later calls reuse the same owner.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreTwo(private val ownerDelegate:Lazy<ViewModelStoreOwner>):Lambda<ViewModelStore>(0),()->ViewModelStore{
  public override fun invoke()=ownerDelegate.value.viewModelStore
}
