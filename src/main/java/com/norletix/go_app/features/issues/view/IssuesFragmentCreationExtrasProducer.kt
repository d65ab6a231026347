/*
 * Supplies the CreationExtras used when a ViewModel is created. A result from the given producer
 * wins. Otherwise it falls back to the owner's default extras, or to CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.norletix.go_app.features.issues.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class IssuesFragmentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    if (extras != null) {
      return extras
    }
    // The Lazy owner is resolved only when the producer is absent or returns null.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}
