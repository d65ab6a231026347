/*
 * Returns the owner's ViewModelStore and resolves the Lazy owner on first invoke, so the owner is
 * obtained only when its store is needed.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class IssuesFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
