/*
 * Forwards each call to the given owner producer; nothing is cached, so separate calls may yield
 * different owners.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
  private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer.invoke()
  }
}
