/*
 * Returns the view model store of the lazily resolved owner; reading ownerLazy.value resolves that
 * owner if it is not yet resolved.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerLazy.value.viewModelStore
  }
}
