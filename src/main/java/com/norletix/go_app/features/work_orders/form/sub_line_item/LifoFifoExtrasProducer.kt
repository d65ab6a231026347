/*
 * Supplies the CreationExtras for creating a ViewModel. An explicit producer wins; otherwise the
 * owner's default extras are used, and otherwise empty extras.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class LifoFifoExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  /**
   * The owner is resolved only when extrasProducer is null, because run executes only then. An
   * owner without default extras yields CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
    val owner = ownerDelegate.value
    when (owner) {
      is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
      else -> CreationExtras.Empty
    }
  }
}
